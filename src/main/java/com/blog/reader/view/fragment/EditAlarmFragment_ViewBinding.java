/*
 * Connects the fragment's annotated fields to views found in the inflated layout and sends clicks
 * on five views to onViewClicked. The constructor fills twelve fields and keeps its own reference
 * to each clickable view. unbind sets those fields to null and removes the click listeners so no
 * view keeps a reference to the fragment.
 */
package com.blog.reader.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

/**
 * Returned by ButterKnife.bind and stored in the fragment's unbinder field, which calls unbind
 * from onDestroyView.
 */
public final class EditAlarmFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private EditAlarmFragment target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View departuresDdImageView;

  /**
   * The travel period icon has no field in the fragment, so this reference is the only one used to
   * clear its listener.
   */
  private View travelPeriodImageView;

  private View destinationsDdImageView;

  private View pricePerPersonDdImageView;

  private View updateAlarmButton;

  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field. The view lookups run in layout order, not declaration order.
   */
  public EditAlarmFragment_ViewBinding(final EditAlarmFragment target, View source) {
    this.target = target;

    View view;
    target.mAlarmSwitchCompat = Utils.findRequiredViewAsType(source, R.id.alarm_switch_compat, "field 'mAlarmSwitchCompat'", SwitchCompat.class);
    target.mDeparturesAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.departures_auto_complete_text_view, "field 'mDeparturesAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.departures_dd_image_view, "field 'mDeparturesDdImageView' and method 'onViewClicked'");
    target.mDeparturesDdImageView = Utils.castView(view, R.id.departures_dd_image_view, "field 'mDeparturesDdImageView'", ImageView.class);
    departuresDdImageView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mDestinationsAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.destinations_auto_complete_text_view, "field 'mDestinationsAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.destinations_dd_image_view, "field 'mDestinationsDdImageView' and method 'onViewClicked'");
    target.mDestinationsDdImageView = Utils.castView(view, R.id.destinations_dd_image_view, "field 'mDestinationsDdImageView'", ImageView.class);
    destinationsDdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mPricePerPersonAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.price_per_person_auto_complete_text_view, "field 'mPricePerPersonAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.price_per_person_dd_image_view, "field 'mPricePerPersonDdImageView' and method 'onViewClicked'");
    target.mPricePerPersonDdImageView = Utils.castView(view, R.id.price_per_person_dd_image_view, "field 'mPricePerPersonDdImageView'", ImageView.class);
    pricePerPersonDdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNotificationSwitchCompat = Utils.findRequiredViewAsType(source, R.id.notification_switch_compat, "field 'mNotificationSwitchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.update_alarm_button, "field 'mUpdateAlarmButton' and method 'onViewClicked'");
    target.mUpdateAlarmButton = Utils.castView(view, R.id.update_alarm_button, "field 'mUpdateAlarmButton'", Button.class);
    updateAlarmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRootNestedScrollView = Utils.findRequiredViewAsType(source, R.id.root_nested_scroll_view, "field 'mRootNestedScrollView'", NestedScrollView.class);
    target.mFocusEditText = Utils.findRequiredViewAsType(source, R.id.focus_edit_text, "field 'mFocusEditText'", EditText.class);
    target.mTravelPeriodAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.travel_period_auto_complete_text_view, "field 'mTravelPeriodAutoCompleteTextView'", AutoCompleteTextView.class);
    // Only the click handler is wired here; no fragment field is set for this view.
    view = Utils.findRequiredView(source, R.id.travel_period_image_view, "method 'onViewClicked'");
    travelPeriodImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EditAlarmFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, every bound view field in the fragment is null.
    target.mAlarmSwitchCompat = null;
    target.mDeparturesAutoCompleteTextView = null;
    target.mDeparturesDdImageView = null;
    target.mDestinationsAutoCompleteTextView = null;
    target.mDestinationsDdImageView = null;
    target.mPricePerPersonAutoCompleteTextView = null;
    target.mPricePerPersonDdImageView = null;
    target.mNotificationSwitchCompat = null;
    target.mUpdateAlarmButton = null;
    target.mRootNestedScrollView = null;
    target.mFocusEditText = null;
    target.mTravelPeriodAutoCompleteTextView = null;

    // Removing each listener drops the anonymous class, and with it the last reference from these
    // views back to the fragment.
    departuresDdImageView.setOnClickListener(null);
    departuresDdImageView = null;
    destinationsDdImageView.setOnClickListener(null);
    destinationsDdImageView = null;
    pricePerPersonDdImageView.setOnClickListener(null);
    pricePerPersonDdImageView = null;
    updateAlarmButton.setOnClickListener(null);
    updateAlarmButton = null;
    travelPeriodImageView.setOnClickListener(null);
    travelPeriodImageView = null;
  }
}
