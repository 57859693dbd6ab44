/*
 * Butter Knife binding for SearchFilterFragment: the constructor finds each annotated view in the
 * inflated layout by its R id, casts it and stores it on the fragment, and wires six clickable
 * views to onViewClicked. unbind reverses this by nulling the fragment's fields and detaching the
 * listeners, and it may run only once per binding. A view missing from the layout or of the wrong
 * type fails during binding, not at first use.
 */
package com.blog.reader.view.fragment;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class SearchFilterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks a binding that was already released.
   */
  private SearchFilterFragment target;

  /**
   * The six click-wired views are kept only so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View destinationDdImageView;

  private View departureAirportDdImageView;

  private View timePeriodImageView;

  private View maxPreisProPersonImageView;

  private View searchFindDealsButton;

  private View resetFiltersImageView;

  public SearchFilterFragment_ViewBinding(final SearchFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.mFocusEditText =
      Utils.findRequiredViewAsType(source, R.id.focus_edit_text, "field 'mFocusEditText'",
        EditText.class);
    target.mDestinationAutoCompleteTextView = Utils.findRequiredViewAsType(source,
      R.id.destination_auto_complete_text_view, "field 'mDestinationAutoCompleteTextView'",
      AppCompatAutoCompleteTextView.class);
    // Clickable views are found untyped first so the same View can be kept for unbind and given a
    // listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.destination_dd_image_view,
      "field 'mDestinationDdImageView' and method 'onViewClicked'");
    target.mDestinationDdImageView =
      Utils.castView(view, R.id.destination_dd_image_view, "field 'mDestinationDdImageView'",
        ImageView.class);
    destinationDdImageView = view;
    // The debouncing listener ignores repeated clicks in quick succession and passes the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDestinationLine =
      Utils.findRequiredViewAsType(source, R.id.destination_line, "field 'mDestinationLine'",
        RelativeLayout.class);
    target.mDepartureAirportAutoCompleteTextView = Utils.findRequiredViewAsType(source,
      R.id.departure_airport_auto_complete_text_view,
      "field 'mDepartureAirportAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
    // Same find, cast, keep and listen steps as for the destination icon; onViewClicked opens the
    // departure dropdown for this id.
    view = Utils.findRequiredView(source, R.id.departure_airport_dd_image_view,
      "field 'mDepartureAirportDdImageView' and method 'onViewClicked'");
    target.mDepartureAirportDdImageView =
      Utils.castView(view, R.id.departure_airport_dd_image_view, "field 'mDepartureAirportDdImageView'",
        ImageView.class);
    departureAirportDdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The time period field is bound as a plain AutoCompleteTextView, matching its declared type
    // in the fragment, while departure and destination use the AppCompat subclass.
    target.mTimePeriodAutoCompleteTextView = Utils.findRequiredViewAsType(source,
      R.id.time_period_auto_complete_text_view, "field 'mTimePeriodAutoCompleteTextView'",
      AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.time_period_image_view,
      "field 'mTimePeriodImageView' and method 'onViewClicked'");
    target.mTimePeriodImageView =
      Utils.castView(view, R.id.time_period_image_view, "field 'mTimePeriodImageView'",
        ImageView.class);
    timePeriodImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTimePeriodLine =
      Utils.findRequiredViewAsType(source, R.id.time_period_line, "field 'mTimePeriodLine'",
        RelativeLayout.class);
    target.mMaxPreisProPersonAutoCompleteTextView = Utils.findRequiredViewAsType(source,
      R.id.max_preis_pro_person_auto_complete_text_view,
      "field 'mMaxPreisProPersonAutoCompleteTextView'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.max_preis_pro_person_image_view,
      "field 'mMaxPreisProPersonImageView' and method 'onViewClicked'");
    target.mMaxPreisProPersonImageView =
      Utils.castView(view, R.id.max_preis_pro_person_image_view, "field 'mMaxPreisProPersonImageView'",
        ImageView.class);
    maxPreisProPersonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search button and the reset icon share the same listener; onViewClicked routes them to
    // submitSearch and to the reset branch.
    view = Utils.findRequiredView(source, R.id.search_find_deals_button,
      "field 'mSearchFindDealsButton' and method 'onViewClicked'");
    target.mSearchFindDealsButton =
      Utils.castView(view, R.id.search_find_deals_button, "field 'mSearchFindDealsButton'",
        Button.class);
    searchFindDealsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_filters_image_view,
      "field 'mResetFiltersImageView' and method 'onViewClicked'");
    target.mResetFiltersImageView =
      Utils.castView(view, R.id.reset_filters_image_view, "field 'mResetFiltersImageView'",
        ImageView.class);
    resetFiltersImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound without listeners.
    target.mFiltersTextView =
      Utils.findRequiredViewAsType(source, R.id.filters_text_view, "field 'mFiltersTextView'",
        TextView.class);
    target.departureAirportLine =
      Utils.findRequiredViewAsType(source, R.id.departure_airport_line, "field 'departureAirportLine'",
        RelativeLayout.class);
    target.timePeriodLinearLayout = Utils.findRequiredViewAsType(source,
      R.id.time_period_linear_layout, "field 'timePeriodLinearLayout'", LinearLayout.class);
    target.maxPreisProPersonLinearLayout = Utils.findRequiredViewAsType(source,
      R.id.max_preis_pro_person_linear_layout, "field 'maxPreisProPersonLinearLayout'",
      LinearLayout.class);
    target.maxPreisProPersonLine =
      Utils.findRequiredViewAsType(source, R.id.max_preis_pro_person_line, "field 'maxPreisProPersonLine'",
        RelativeLayout.class);
  }

  @Override public void unbind() {
    SearchFilterFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding no longer holds the fragment.
    this.target = null;

    // After these steps every bound field on the fragment is null, which is why
    // SearchFilterFragment stops EventBus delivery before calling unbind.
    target.mFocusEditText = null;
    target.mDestinationAutoCompleteTextView = null;
    target.mDestinationDdImageView = null;
    target.mDestinationLine = null;
    target.mDepartureAirportAutoCompleteTextView = null;
    target.mDepartureAirportDdImageView = null;
    target.mTimePeriodAutoCompleteTextView = null;
    target.mTimePeriodImageView = null;
    target.mTimePeriodLine = null;
    target.mMaxPreisProPersonAutoCompleteTextView = null;
    target.mMaxPreisProPersonImageView = null;
    target.mSearchFindDealsButton = null;
    target.mResetFiltersImageView = null;
    target.mFiltersTextView = null;
    target.departureAirportLine = null;
    target.timePeriodLinearLayout = null;
    target.maxPreisProPersonLinearLayout = null;
    target.maxPreisProPersonLine = null;

    // Removing the listeners ends the link from the kept views back to the fragment through the
    // anonymous click listeners, which capture target.
    destinationDdImageView.setOnClickListener(null);
    destinationDdImageView = null;
    departureAirportDdImageView.setOnClickListener(null);
    departureAirportDdImageView = null;
    timePeriodImageView.setOnClickListener(null);
    timePeriodImageView = null;
    maxPreisProPersonImageView.setOnClickListener(null);
    maxPreisProPersonImageView = null;
    searchFindDealsButton.setOnClickListener(null);
    searchFindDealsButton = null;
    resetFiltersImageView.setOnClickListener(null);
    resetFiltersImageView = null;
  }
}
