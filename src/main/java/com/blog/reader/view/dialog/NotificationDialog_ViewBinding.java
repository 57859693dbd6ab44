/*
 * Binds NotificationDialog's two TextViews and its OK Button from the inflated layout and routes
 * OK clicks to onClick; unbind clears the fields and the listener and can run only once.
 */
package com.blog.reader.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

public class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  private View okButtonView;

  public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
    this.target = target;

    View view;
    target.mNotificationTitleTextView = Utils.findRequiredViewAsType(source, R.id.notification_title_text_view, "field 'mNotificationTitleTextView'", TextView.class);
    target.mNotificationTextTextView = Utils.findRequiredViewAsType(source, R.id.notification_text_text_view, "field 'mNotificationTextTextView'", TextView.class);
    // The OK view is looked up once, then both cast into the Button field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.notification_ok_button, "field 'mNotificationOkButton' and method 'onClick'");
    target.mNotificationOkButton = Utils.castView(view, R.id.notification_ok_button, "field 'mNotificationOkButton'", Button.class);
    okButtonView = view;
    // Debounced, so taps that follow one another too quickly do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationDialog target = this.target;
    // Clearing target before the fields makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationTitleTextView = null;
    target.mNotificationTextTextView = null;
    target.mNotificationOkButton = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
