/*
 * Binds DeleteTravelAlarmDialog's views from the inflated layout: the constructor fills the two
 * text fields and routes clicks on both buttons to onViewClicked, and unbind undoes all of it. The
 * dialog gets an instance from ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.blog.reader.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

public class DeleteTravelAlarmDialog_ViewBinding implements Unbinder {
  private DeleteTravelAlarmDialog target;

  private View deleteCancelView;

  private View deleteOkView;

  public DeleteTravelAlarmDialog_ViewBinding(final DeleteTravelAlarmDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a TextView.
    target.mDeleteTitleTextView = Utils.findRequiredViewAsType(source, R.id.delete_title_text_view, "field 'mDeleteTitleTextView'", TextView.class);
    target.mDeleteContentTextView = Utils.findRequiredViewAsType(source, R.id.delete_content_text_view, "field 'mDeleteContentTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_cancel, "method 'onViewClicked'");
    deleteCancelView = view;
    // The debouncing listener ignores taps that follow another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_ok, "method 'onViewClicked'");
    deleteOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteTravelAlarmDialog target = this.target;
    // Clearing target first makes the binding single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteTitleTextView = null;
    target.mDeleteContentTextView = null;

    deleteCancelView.setOnClickListener(null);
    deleteCancelView = null;
    deleteOkView.setOnClickListener(null);
    deleteOkView = null;
  }
}
