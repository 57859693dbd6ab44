/*
 * Connects CreateAlarmFragment to its layout. The constructor looks up each bound view by id,
 * stores it in the fragment's matching field, and routes clicks on the create button and the four
 * drop-down icons to the fragment's onClick. unbind reverses this: it clears the fragment's view
 * fields, removes the click listeners and drops its own references. It can run only once, and a
 * second call throws IllegalStateException.
 */
package com.blog.reader.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class CreateAlarmFragment_ViewBinding implements Unbinder {
    private CreateAlarmFragment target;
    private View viewCreateAlarmButton;
    private View viewDeparturesDropDown;
    private View viewDestinationsDropDown;
    private View viewPricePerPersonDropDown;
    private View viewTravelPeriodDropDown;

    /**
     * Utils.findRequiredView throws when an id is missing from the layout, so binding stops at the
     * first absent view.
     */
    public CreateAlarmFragment_ViewBinding(final CreateAlarmFragment target, View source) {
        this.target = target;

        View view;
        target.mDeparturesAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.departures_auto_complete_text_view, "field 'mDeparturesAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        target.mDestinationsAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.destinations_auto_complete_text_view, "field 'mDestinationsAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        target.mPricePerPersonAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.price_per_person_auto_complete_text_view, "field 'mPricePerPersonAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        target.mNotificationSwitchCompat = Utils.findRequiredViewAsType(source, R.id.notification_switch_compat, "field 'mNotificationSwitchCompat'", SwitchCompat.class);
        // The create button is looked up once and serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.create_alarm_button, "field 'mCreateAlarmButton' and method 'onClick'");
        target.mCreateAlarmButton = Utils.castView(view, R.id.create_alarm_button, "field 'mCreateAlarmButton'", Button.class);
        this.viewCreateAlarmButton = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRootNestedScrollView = Utils.findRequiredViewAsType(source, R.id.root_nested_scroll_view, "field 'mRootNestedScrollView'", NestedScrollView.class);
        target.mFocusEditText = Utils.findRequiredViewAsType(source, R.id.focus_edit_text, "field 'mFocusEditText'", EditText.class);
        target.mTravelPeriodAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.travel_period_auto_complete_text_view, "field 'mTravelPeriodAutoCompleteTextView'", AutoCompleteTextView.class);
        // The icons are not fields on the fragment; they are kept here only so unbind can remove
        // their listeners.
        view = Utils.findRequiredView(source, R.id.departures_dd_image_view, "method 'onClick'");
        this.viewDeparturesDropDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.destinations_dd_image_view, "method 'onClick'");
        this.viewDestinationsDropDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_per_person_dd_image_view, "method 'onClick'");
        this.viewPricePerPersonDropDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.travel_period_image_view, "method 'onClick'");
        this.viewTravelPeriodDropDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        CreateAlarmFragment target = this.target;
        // target is cleared before anything else, so any later call fails at this check.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mDeparturesAutoCompleteTextView = null;
        target.mDestinationsAutoCompleteTextView = null;
        target.mPricePerPersonAutoCompleteTextView = null;
        target.mNotificationSwitchCompat = null;
        target.mCreateAlarmButton = null;
        target.mRootNestedScrollView = null;
        target.mFocusEditText = null;
        target.mTravelPeriodAutoCompleteTextView = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the fragment.
        this.viewCreateAlarmButton.setOnClickListener(null);
        this.viewCreateAlarmButton = null;
        this.viewDeparturesDropDown.setOnClickListener(null);
        this.viewDeparturesDropDown = null;
        this.viewDestinationsDropDown.setOnClickListener(null);
        this.viewDestinationsDropDown = null;
        this.viewPricePerPersonDropDown.setOnClickListener(null);
        this.viewPricePerPersonDropDown = null;
        this.viewTravelPeriodDropDown.setOnClickListener(null);
        this.viewTravelPeriodDropDown = null;
    }
}
