package com.blog.reader.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.util.Logger;

import java.util.List;

/**
 * RecyclerView adapter for the list of travel alarms.
 */
public class TravelAlarmRecyclerViewAdapter extends RecyclerView.Adapter {

    private List<TravelAlarm> alarms;
    private TravelAlarmAdapterClickListener clickListener;

    // Filled in by the application's injector
    AlarmComponent alarmStore;

    /**
     * The list is kept by reference, not copied.
     */
    public TravelAlarmRecyclerViewAdapter(final List<TravelAlarm> list) {
        alarms = list;

        // Inject dependencies
        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    public SimpleAlarmViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Inflate a new row from the XML layout
        final View rowView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.alarm_item, parent, false);

        return new SimpleAlarmViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Get reference to the row container
        final SimpleAlarmViewHolder rowHolder = (SimpleAlarmViewHolder) holder;

        // Fill alarm information (if any) into the viewholder
        Logger.logTagged("UIT", "TravelAlarmRecyclerViewAdapter | onBindViewHolder() position = " + position);

        // A null entry leaves the recycled row showing its previous alarm.
        if (alarms.get(position) != null) {

            // Get current alarm
            TravelAlarm alarm = alarms.get(position);

            Logger.logTagged("UIT", "TravelAlarmRecyclerViewAdapter | onBindViewHolder() position = " + position);

            // Fill data to the cell
            if (alarm.getPostsUnread() != null && alarm.getPostsUnread() > 0) {

                // Set number of new unread posts
                rowHolder.alarmCounter.setText(alarm.getPostsUnread().toString());

                // Hide empty indicator
                rowHolder.emptyCounter.setVisibility(View.GONE);

                // Show number of unread posts
                rowHolder.fullCounter.setVisibility(View.VISIBLE);
            } else {

                // Show empty indicator
                rowHolder.emptyCounter.setVisibility(View.VISIBLE);

                // Hide number of unread posts
                rowHolder.fullCounter.setVisibility(View.GONE);
            }

            // Fill alarm title
            rowHolder.alarmTitle.setText(alarm.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound against it.
        return alarms != null ? alarms.size() : 0;
    }

    /**
     * The class is not static so onClick can read the adapter's clickListener.
     */
    public class SimpleAlarmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.alarms_counter_text_view)
        TextView alarmCounter;

        @BindView(R.id.counter_full)
        RelativeLayout fullCounter;

        @BindView(R.id.counter_empty)
        RelativeLayout emptyCounter;

        @BindView(R.id.alarms_main_title_text_view)
        TextView alarmTitle;

        public SimpleAlarmViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (clickListener != null){
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface TravelAlarmAdapterClickListener {
        void onItemClick(View view , int position);
    }
}
