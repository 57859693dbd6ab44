/*
 * Looks up each of FormFragment's form views by id in the inflated source view, stores them in the
 * fragment's fields, and sends clicks from the dropdown icons, the search button and the two date
 * rows to the fragment's single onViewClicked(View) handler. The constructor does every lookup and
 * listener registration in one pass, and unbind() undoes all of it. The views that carry listeners
 * are also kept in this object's own fields, because unbind() clears the fragment's fields before
 * it detaches the listeners. The constructor must have run before unbind(), and unbind() may be
 * called only once.
 */
package com.blog.reader.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.webkit.WebView;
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
import com.blog.reader.view.widget.AdvancedOptionsView;

public final class FormFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(); a null value here marks the bindings as already cleared.
     */
    private FormFragment target;

    /**
     * Kept separately from target.mDestinationsDdImageView so that unbind() can still reach the
     * view to remove its listener after the fragment field has been nulled.
     */
    private View viewDestinationsDd;

    private View viewDepartureAirportDd;

    private View viewBoardType;

    private View viewAdultsDd;

    private View viewChildrenDd;

    private View viewSearchButton;

    private View viewStars;

    private View viewHotelTransfer;

    /**
     * The departure and return date rows have no matching fragment field, so these references are
     * the only way unbind() can reach their listeners.
     */
    private View viewDepartureDate;

    private View viewReturnDate;

    /**
     * Each quoted description names the field and/or method being bound, and Butter Knife reports
     * it if the id is absent or the view has the wrong type. Every lookup here is required, so one
     * missing view stops construction part way.
     */
    public FormFragment_ViewBinding(final FormFragment target, View source) {
        this.target = target;

        // Reused temporary for each view that needs both a typed field and a raw View to attach a
        // listener to.
        View view;
        target.mFocusEditText = Utils.findRequiredViewAsType(source, R.id.focus_edit_text, "field 'mFocusEditText'", EditText.class);
        target.mAdvancedFocusEditText = Utils.findRequiredViewAsType(source, R.id.advanced_focus_edit_text, "field 'mAdvancedFocusEditText'", EditText.class);
        target.mDestinationsAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.destination_auto_complete_text_view, "field 'mDestinationsAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        // The lookup and the cast are done in two steps because the same view must go into a typed
        // fragment field and also stay as a plain View for the click listener below.
        view = Utils.findRequiredView(source, R.id.destination_dd_image_view, "field 'mDestinationsDdImageView' and method 'onViewClicked'");
        target.mDestinationsDdImageView = Utils.castView(view, R.id.destination_dd_image_view, "field 'mDestinationsDdImageView'", ImageView.class);
        viewDestinationsDd = view;
        // Every clickable view routes to the same target.onViewClicked(v), so the fragment tells
        // the sources apart by the view it receives. The debouncing listener suppresses rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDepartureAirportAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.departure_airport_auto_complete_text_view, "field 'mDepartureAirportAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.departure_airport_dd_image_view, "field 'mDepartureAirportDdImageView' and method 'onViewClicked'");
        target.mDepartureAirportDdImageView = Utils.castView(view, R.id.departure_airport_dd_image_view, "field 'mDepartureAirportDdImageView'", ImageView.class);
        viewDepartureAirportDd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The date text and icon views get no listener of their own; clicks on dates are caught by
        // the enclosing date rows bound at the end of the constructor.
        target.mDepartureDateTextView = Utils.findRequiredViewAsType(source, R.id.departure_date_auto_complete_text_view, "field 'mDepartureDateTextView'", TextView.class);
        target.mDepartureImageView = Utils.findRequiredViewAsType(source, R.id.departure_image_view, "field 'mDepartureImageView'", ImageView.class);
        target.mReturnDateTextView = Utils.findRequiredViewAsType(source, R.id.return_date_auto_complete_text_view, "field 'mReturnDateTextView'", TextView.class);
        target.mReturnDateImageView = Utils.findRequiredViewAsType(source, R.id.return_date_image_view, "field 'mReturnDateImageView'", ImageView.class);
        target.mBoardTypeAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.board_type_auto_complete_text_view, "field 'mBoardTypeAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.board_type_image_view, "field 'mBoardTypeImageView' and method 'onViewClicked'");
        target.mBoardTypeImageView = Utils.castView(view, R.id.board_type_image_view, "field 'mBoardTypeImageView'", ImageView.class);
        viewBoardType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAdvancedOptionsView = Utils.findRequiredViewAsType(source, R.id.advanced_options_view, "field 'mAdvancedOptionsView'", AdvancedOptionsView.class);
        target.mAdultsAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.adults_auto_complete_text_view, "field 'mAdultsAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.adults_dd_image_view, "field 'mAdultsDdImageView' and method 'onViewClicked'");
        target.mAdultsDdImageView = Utils.castView(view, R.id.adults_dd_image_view, "field 'mAdultsDdImageView'", ImageView.class);
        viewAdultsDd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mChildrenAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.children_auto_complete_text_view, "field 'mChildrenAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.children_dd_image_view, "field 'mChildrenDdImageView' and method 'onViewClicked'");
        target.mChildrenDdImageView = Utils.castView(view, R.id.children_dd_image_view, "field 'mChildrenDdImageView'", ImageView.class);
        viewChildrenDd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSetChildrenAgesTextView = Utils.findRequiredViewAsType(source, R.id.set_children_ages_text_view, "field 'mSetChildrenAgesTextView'", TextView.class);
        target.mChildrenLinearLayout = Utils.findRequiredViewAsType(source, R.id.children_age_linear_layout, "field 'mChildrenLinearLayout'", LinearLayout.class);
        target.mChildrenRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.children_root_linear_layout, "field 'mChildrenRootLinearLayout'", LinearLayout.class);
        target.mStarsAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.stars_auto_complete_text_view, "field 'mStarsAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.stars_image_view, "field 'mStarsImageView' and method 'onViewClicked'");
        target.mStarsImageView = Utils.castView(view, R.id.stars_image_view, "field 'mStarsImageView'", ImageView.class);
        viewStars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mHotelTransferAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.hotel_transfer_auto_complete_text_view, "field 'mHotelTransferAutoCompleteTextView'", AppCompatAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.hotel_transfer_image_view, "field 'mHotelTransferImageView' and method 'onViewClicked'");
        target.mHotelTransferImageView = Utils.castView(view, R.id.hotel_transfer_image_view, "field 'mHotelTransferImageView'", ImageView.class);
        viewHotelTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAdvancedOptionsRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.advanced_options_root_relative_layout, "field 'mAdvancedOptionsRootRelativeLayout'", RelativeLayout.class);
        target.mFormRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.form_root_linear_layout, "field 'mFormRootLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_button, "field 'mSearchButton' and method 'onViewClicked'");
        target.mSearchButton = Utils.castView(view, R.id.search_button, "field 'mSearchButton'", Button.class);
        viewSearchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSearchFormRelativeLayout = Utils.findRequiredViewAsType(source, R.id.search_form_relative_layout, "field 'mSearchFormRelativeLayout'", RelativeLayout.class);
        target.mSearchResultWebView = Utils.findRequiredViewAsType(source, R.id.search_result_web_view, "field 'mSearchResultWebView'", WebView.class);
        target.mRootNestedScrollView = Utils.findRequiredViewAsType(source, R.id.root_nested_scroll_view, "field 'mRootNestedScrollView'", NestedScrollView.class);
        // This row is bound only for its click, so only the method appears in the description and
        // no fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.departure_date_linear_layout, "method 'onViewClicked'");
        viewDepartureDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_date_linear_layout, "method 'onViewClicked'");
        viewReturnDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the views in two phases: first the fragment's fields, then the listeners on the
     * views kept here.
     */
    @Override
    public void unbind() {
        FormFragment target = this.target;
        // A second call reaches this line with target already null and throws, so unbind() must be
        // called exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails at the check above, even if a
        // step further down throws.
        this.target = null;

        // Nulling the fragment's view fields means the fragment does not keep the old view tree
        // alive once its view is gone.
        target.mFocusEditText = null;
        target.mAdvancedFocusEditText = null;
        target.mDestinationsAutoCompleteTextView = null;
        target.mDestinationsDdImageView = null;
        target.mDepartureAirportAutoCompleteTextView = null;
        target.mDepartureAirportDdImageView = null;
        target.mDepartureDateTextView = null;
        target.mDepartureImageView = null;
        target.mReturnDateTextView = null;
        target.mReturnDateImageView = null;
        target.mBoardTypeAutoCompleteTextView = null;
        target.mBoardTypeImageView = null;
        target.mAdvancedOptionsView = null;
        target.mAdultsAutoCompleteTextView = null;
        target.mAdultsDdImageView = null;
        target.mChildrenAutoCompleteTextView = null;
        target.mChildrenDdImageView = null;
        target.mSetChildrenAgesTextView = null;
        target.mChildrenLinearLayout = null;
        target.mChildrenRootLinearLayout = null;
        target.mStarsAutoCompleteTextView = null;
        target.mStarsImageView = null;
        target.mHotelTransferAutoCompleteTextView = null;
        target.mHotelTransferImageView = null;
        target.mAdvancedOptionsRootRelativeLayout = null;
        target.mFormRootLinearLayout = null;
        target.mSearchButton = null;
        target.mSearchFormRelativeLayout = null;
        target.mSearchResultWebView = null;
        target.mRootNestedScrollView = null;

        // Each anonymous listener captures the fragment, so removing it means the views no longer
        // hold a path back to the fragment. The views must not be null here, which holds because
        // the constructor stores all ten.
        viewDestinationsDd.setOnClickListener(null);
        viewDestinationsDd = null;
        viewDepartureAirportDd.setOnClickListener(null);
        viewDepartureAirportDd = null;
        viewBoardType.setOnClickListener(null);
        viewBoardType = null;
        viewAdultsDd.setOnClickListener(null);
        viewAdultsDd = null;
        viewChildrenDd.setOnClickListener(null);
        viewChildrenDd = null;
        viewStars.setOnClickListener(null);
        viewStars = null;
        viewHotelTransfer.setOnClickListener(null);
        viewHotelTransfer = null;
        viewSearchButton.setOnClickListener(null);
        viewSearchButton = null;
        viewDepartureDate.setOnClickListener(null);
        viewDepartureDate = null;
        viewReturnDate.setOnClickListener(null);
        viewReturnDate = null;
    }
}
