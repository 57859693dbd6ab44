/*
 * Looks up AlarmItemsFragment's list and empty-text views in the inflated layout and assigns them
 * to its fields. unbind sets both fields back to null, and a second call throws.
 */
package com.blog.reader.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class AlarmItemsFragment_ViewBinding implements Unbinder {
  private AlarmItemsFragment target;

  public AlarmItemsFragment_ViewBinding(AlarmItemsFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error that findRequiredViewAsType raises when the id is
    // missing or has the wrong view type.
    target.mAlarmItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_items_recycler_view, "field 'mAlarmItemsRecyclerView'", RecyclerView.class);
    target.mNoAlarmItemsTextView = Utils.findRequiredViewAsType(source, R.id.no_alarm_items_text_view, "field 'mNoAlarmItemsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmItemsFragment target = this.target;
    // A null target marks that the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmItemsRecyclerView = null;
    target.mNoAlarmItemsTextView = null;
  }
}
