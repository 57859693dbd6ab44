/*
 * Connects AlarmsListFragment's four view fields to the inflated layout and sends clicks on
 * alarm_button to its onClick. The button is kept in a field so that unbind can remove its
 * listener. unbind sets every field back to null and throws if it is called a second time.
 */
package com.blog.reader.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class AlarmsListFragment_ViewBinding implements Unbinder {
  private AlarmsListFragment target;

  private View viewAlarmButton;

  public AlarmsListFragment_ViewBinding(final AlarmsListFragment target, View source) {
    this.target = target;

    target.mAlarmsRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarms_recycler_view, "field 'mAlarmsRecyclerView'", RecyclerView.class);
    target.mNoAlarmsTextView = Utils.findRequiredViewAsType(source, R.id.no_alarms_text_view, "field 'mNoAlarmsTextView'", TextView.class);
    target.mMaxAlarmsTextView = Utils.findRequiredViewAsType(source, R.id.max_alarms_text_view, "field 'mMaxAlarmsTextView'", TextView.class);
    // Lookup and type cast are separate steps, because the same view is also needed as a plain
    // View to attach the click listener.
    View view = Utils.findRequiredView(source, R.id.alarm_button, "field 'mAlarmButton' and method 'onClick'");
    target.mAlarmButton = Utils.castView(view, R.id.alarm_button, "field 'mAlarmButton'", Button.class);
    viewAlarmButton = view;
    // ButterKnife's debouncing listener means rapid repeated taps do not call onClick several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlarmsRecyclerView = null;
    target.mNoAlarmsTextView = null;
    target.mMaxAlarmsTextView = null;
    target.mAlarmButton = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener held
    // through the final target.
    viewAlarmButton.setOnClickListener(null);
    viewAlarmButton = null;
  }
}
