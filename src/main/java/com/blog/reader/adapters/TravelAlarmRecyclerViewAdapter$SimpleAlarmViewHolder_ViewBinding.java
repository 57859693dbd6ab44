/*
 * Links the four fields of a TravelAlarmRecyclerViewAdapter.SimpleAlarmViewHolder to the views of
 * one alarm row and unlinks them on unbind. These are the unread counter text, the full and empty
 * counter layouts, and the alarm title.
 */
package com.blog.reader.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public class TravelAlarmRecyclerViewAdapter$SimpleAlarmViewHolder_ViewBinding implements Unbinder {
  private TravelAlarmRecyclerViewAdapter.SimpleAlarmViewHolder holder;

  public TravelAlarmRecyclerViewAdapter$SimpleAlarmViewHolder_ViewBinding(TravelAlarmRecyclerViewAdapter.SimpleAlarmViewHolder holder,
      View source) {
    this.holder = holder;

    // Lookup and type check happen together here; a missing id or a wrong view class throws,
    // naming the field.
    holder.alarmCounter = Utils.findRequiredViewAsType(source, R.id.alarms_counter_text_view, "field 'alarmCounter'", TextView.class);
    holder.fullCounter = Utils.findRequiredViewAsType(source, R.id.counter_full, "field 'fullCounter'", RelativeLayout.class);
    holder.emptyCounter = Utils.findRequiredViewAsType(source, R.id.counter_empty, "field 'emptyCounter'", RelativeLayout.class);
    holder.alarmTitle = Utils.findRequiredViewAsType(source, R.id.alarms_main_title_text_view, "field 'alarmTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelAlarmRecyclerViewAdapter.SimpleAlarmViewHolder holder = this.holder;
    if (holder == null) {
      // A repeated unbind throws because the first call already nulled holder.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.alarmCounter = null;
    holder.fullCounter = null;
    holder.emptyCounter = null;
    holder.alarmTitle = null;
  }
}
