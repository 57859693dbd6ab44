/*
 * Connects an ItemsFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and assigns it. On the seven clickable views it also sets a
 * DebouncingOnClickListener that forwards to onViewClicked. Those clickable views are kept in
 * private fields so that unbind can detach their listeners. unbind clears the target's view fields
 * and those listeners, and it must run only once per binding: a second call throws
 * IllegalStateException.
 */
package com.blog.reader.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class ItemsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    private ItemsFragment target;

    public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mPostsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvBlogPosts, "field 'mPostsRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Clickable views are first found as a plain View, so the same reference can be stored for
        // unbind and cast for the field.
        View view = Utils.findRequiredView(source, R.id.search_image_view, "field 'mSearchImageView' and method 'onViewClicked'");
        target.mSearchImageView = Utils.castView(view, R.id.search_image_view, "field 'mSearchImageView'", ImageView.class);
        searchImageView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap gives a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mFiltersTextView = Utils.findRequiredViewAsType(source, R.id.filters_text_view, "field 'mFiltersTextView'", TextView.class);
        target.mMoreFiltersTextView = Utils.findRequiredViewAsType(source, R.id.more_filters_text_view, "field 'mMoreFiltersTextView'", TextView.class);
        // The local variable is reused for each clickable view; only the matching private field
        // keeps each one for unbind.
        view = Utils.findRequiredView(source, R.id.filters_relative_layout, "field 'mFiltersRelativeLayout' and method 'onViewClicked'");
        target.mFiltersRelativeLayout = Utils.castView(view, R.id.filters_relative_layout, "field 'mFiltersRelativeLayout'", RelativeLayout.class);
        filtersRelativeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.alarm_image_view, "field 'mAlarmImageView' and method 'onViewClicked'");
        target.mAlarmImageView = Utils.castView(view, R.id.alarm_image_view, "field 'mAlarmImageView'", ImageView.class);
        alarmImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTipImageView = Utils.findRequiredViewAsType(source, R.id.tip_image_view, "field 'mTipImageView'", ImageView.class);
        target.mTipMainMessageTextView = Utils.findRequiredViewAsType(source, R.id.tip_main_message_text_view, "field 'mTipMainMessageTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tip_create_alarm_button, "field 'mTipCreateAlarmButton' and method 'onViewClicked'");
        target.mTipCreateAlarmButton = Utils.castView(view, R.id.tip_create_alarm_button, "field 'mTipCreateAlarmButton'", Button.class);
        tipCreateAlarmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tip_dont_create_alarm_button, "field 'mTipDontCreateAlarmButton' and method 'onViewClicked'");
        target.mTipDontCreateAlarmButton = Utils.castView(view, R.id.tip_dont_create_alarm_button, "field 'mTipDontCreateAlarmButton'", Button.class);
        tipDontCreateAlarmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTwoButtonsLayout = Utils.findRequiredViewAsType(source, R.id.two_buttons_layout, "field 'mTwoButtonsLayout'", LinearLayout.class);
        target.mTipNoteTextView = Utils.findRequiredViewAsType(source, R.id.tip_note_text_view, "field 'mTipNoteTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tip_go_to_alarms_button, "field 'mTipGoToAlarmsButton' and method 'onViewClicked'");
        target.mTipGoToAlarmsButton = Utils.castView(view, R.id.tip_go_to_alarms_button, "field 'mTipGoToAlarmsButton'", Button.class);
        tipGoToAlarmsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_tip_image_view, "field 'mCloseTipImageView' and method 'onViewClicked'");
        target.mCloseTipImageView = Utils.castView(view, R.id.close_tip_image_view, "field 'mCloseTipImageView'", ImageView.class);
        closeTipImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The tip container is only shown or hidden by the fragment, so it gets no listener.
        target.mTipRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.tip_root_linear_layout, "field 'mTipRootLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ItemsFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // With the fields null, the fragment cannot reach views of a destroyed layout; its own
        // code checks some of them for null.
        target.mPostsRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mSearchImageView = null;
        target.mFiltersTextView = null;
        target.mMoreFiltersTextView = null;
        target.mFiltersRelativeLayout = null;
        target.mAlarmImageView = null;
        target.mTipImageView = null;
        target.mTipMainMessageTextView = null;
        target.mTipCreateAlarmButton = null;
        target.mTipDontCreateAlarmButton = null;
        target.mTwoButtonsLayout = null;
        target.mTipNoteTextView = null;
        target.mTipGoToAlarmsButton = null;
        target.mCloseTipImageView = null;
        target.mTipRootLinearLayout = null;
        // Each anonymous listener holds the target, so listeners are removed as well as the view
        // references.
        searchImageView.setOnClickListener(null);
        searchImageView = null;
        filtersRelativeLayout.setOnClickListener(null);
        filtersRelativeLayout = null;
        alarmImageView.setOnClickListener(null);
        alarmImageView = null;
        tipCreateAlarmButton.setOnClickListener(null);
        tipCreateAlarmButton = null;
        tipDontCreateAlarmButton.setOnClickListener(null);
        tipDontCreateAlarmButton = null;
        tipGoToAlarmsButton.setOnClickListener(null);
        tipGoToAlarmsButton = null;
        closeTipImageView.setOnClickListener(null);
        closeTipImageView = null;
    }

    /**
     * The views that have click listeners, kept only so unbind can detach them.
     */
    private View searchImageView;
    private View filtersRelativeLayout;
    private View alarmImageView;
    private View tipCreateAlarmButton;
    private View tipDontCreateAlarmButton;
    private View tipGoToAlarmsButton;
    private View closeTipImageView;
}
