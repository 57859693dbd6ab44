/*
 * Drives a travel search form. It fills auto-complete fields, date pickers and per-child age
 * spinners, turns the entries into typed search parameters through SearchFormUtils, and shows the
 * presenter's result URL in an embedded WebView. Views are bound and EventBus is registered in
 * onCreateView, and both are released in onDestroyView, so view access and event handling belong
 * inside that span. On start the fragment asks the presenter for departure and destination options
 * when they are missing. The presenter answers through showSearchOptions, showSearchResult,
 * showError or showTitle, each of which dismisses the loading shown before the request.
 */
package com.blog.reader.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.adapters.AutoCompleteAdapter;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.FormFragmentComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.api.di.module.SearchModule;
import com.blog.reader.model.AutoCompleteObject;
import com.blog.reader.presenter2.SearchPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.Logger;
import com.blog.reader.util.SearchFormUtils;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.SplashScreenActivityMvp;
import com.blog.reader.view.contract.EditAlarmView;
import com.blog.reader.view.navigation.ActivityLauncher;
import com.blog.reader.view.widget.AdvancedOptionsListener;
import com.blog.reader.view.widget.AdvancedOptionsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's EditAlarmView, as the focus listener for the seven auto-complete
 * fields registered in initViews, and as the listener for AdvancedOptionsView. showAdvancedOptions
 * and hideAdvancedOptions toggle the advanced panel.
 */
public final class FormFragment extends BasePresenterFragment<SearchPresenter, EditAlarmView> implements View.OnFocusChangeListener, EditAlarmView, AdvancedOptionsListener {

    @BindView(R.id.form_root_linear_layout)
    LinearLayout mFormRootLinearLayout;
    @BindView(R.id.root_nested_scroll_view)
    NestedScrollView mRootNestedScrollView;
    @BindView(R.id.search_form_relative_layout)
    RelativeLayout mSearchFormRelativeLayout;
    @BindView(R.id.departure_image_view)
    ImageView mDepartureImageView;
    @BindView(R.id.departure_airport_auto_complete_text_view)
    AppCompatAutoCompleteTextView mDepartureAirportAutoCompleteTextView;
    @BindView(R.id.departure_airport_dd_image_view)
    ImageView mDepartureAirportDdImageView;
    @BindView(R.id.destination_auto_complete_text_view)
    AppCompatAutoCompleteTextView mDestinationsAutoCompleteTextView;
    @BindView(R.id.destination_dd_image_view)
    ImageView mDestinationsDdImageView;
    /**
     * Holds either the placeholder R.string.text_departure_date or a date in dd.MM.yyyy.
     * onViewClicked and showDatePicker compare its text to that placeholder to tell whether a
     * departure was chosen.
     */
    @BindView(R.id.departure_date_auto_complete_text_view)
    TextView mDepartureDateTextView;
    /**
     * Holds either the placeholder R.string.text_return_date or a dd.MM.yyyy date. onDateSet puts
     * the placeholder back when a later departure makes the return invalid.
     */
    @BindView(R.id.return_date_auto_complete_text_view)
    TextView mReturnDateTextView;
    @BindView(R.id.return_date_image_view)
    ImageView mReturnDateImageView;
    @BindView(R.id.adults_auto_complete_text_view)
    AppCompatAutoCompleteTextView mAdultsAutoCompleteTextView;
    @BindView(R.id.adults_dd_image_view)
    ImageView mAdultsDdImageView;
    @BindView(R.id.children_auto_complete_text_view)
    AppCompatAutoCompleteTextView mChildrenAutoCompleteTextView;
    @BindView(R.id.children_dd_image_view)
    ImageView mChildrenDdImageView;
    @BindView(R.id.children_root_linear_layout)
    LinearLayout mChildrenRootLinearLayout;
    /**
     * Container for the age spinner rows. updateChildrenAges clears and refills it, and
     * submitSearch reads it through SearchFormUtils.getChildrenAges.
     */
    @BindView(R.id.children_age_linear_layout)
    LinearLayout mChildrenLinearLayout;
    @BindView(R.id.stars_auto_complete_text_view)
    AppCompatAutoCompleteTextView mStarsAutoCompleteTextView;
    @BindView(R.id.stars_image_view)
    ImageView mStarsImageView;
    /**
     * Focus sink used after a pick, so the field that had focus gets onFocusChange with hasFocus
     * false and is restyled.
     */
    @BindView(R.id.advanced_focus_edit_text)
    EditText mAdvancedFocusEditText;
    @BindView(R.id.focus_edit_text)
    EditText mFocusEditText;
    @BindView(R.id.search_button)
    Button mSearchButton;
    /**
     * Shown in place of mRootNestedScrollView once a result URL arrives. switchResultsView keeps
     * exactly one of the two visible.
     */
    @BindView(R.id.search_result_web_view)
    WebView mSearchResultWebView;
    @BindView(R.id.board_type_auto_complete_text_view)
    AppCompatAutoCompleteTextView mBoardTypeAutoCompleteTextView;
    @BindView(R.id.board_type_image_view)
    ImageView mBoardTypeImageView;
    @BindView(R.id.hotel_transfer_auto_complete_text_view)
    AppCompatAutoCompleteTextView mHotelTransferAutoCompleteTextView;
    @BindView(R.id.hotel_transfer_image_view)
    ImageView mHotelTransferImageView;
    @BindView(R.id.advanced_options_root_relative_layout)
    RelativeLayout mAdvancedOptionsRootRelativeLayout;
    @BindView(R.id.advanced_options_view)
    AdvancedOptionsView mAdvancedOptionsView;
    @BindView(R.id.set_children_ages_text_view)
    TextView mSetChildrenAgesTextView;

    /**
     * Becomes true once the WebView finishes or fails a page. Until then onResume calls
     * showProgress on every resume.
     */
    private boolean pageLoaded = false;
    /**
     * Placeholder strings, assigned in the setup methods and also stored as each field's view tag.
     * The two location hints stay null until setupLocationAdapters runs.
     */
    private String adultsHint, childrenHint, starsHint;
    private String boardTypeHint, hotelTransferHint;
    private String departureHint, destinationHint;


    /**
     * Child count last derived from the children field text by updateChildrenAges. A value of 0
     * hides the age row.
     */
    private int childrenCount = 0;
    private int scrollY = 0;

    Unbinder unbinder;

    @Inject
    DataProvider<SearchPresenter> presenterProvider;

    /**
     * Source of the departure and destination titles. It is read only after loadSuggestions finds
     * its departures present, or after the presenter reports options through showSearchOptions.
     */
    @Inject
    AlarmComponent dataSource;

    public static FormFragment newInstance() {
        return new FormFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_native, container, false);
        // Registration here is paired with the unregister in onDestroyView(). Without it the @Subscribe
        // methods for list clicks and back presses never receive events.
        EventBus.getDefault().register(this);
        // ButterKnife fills every @BindView field from the inflated layout and wires
        // onViewClicked. The returned Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires listeners and the fixed-choice adapters, and starts with the advanced panel hidden.
     * The location fields are left out because their titles come from dataSource, which may still
     * be loading.
     */
    @Override
    void initViews() {
        DisplayUtils.adjustForScreen((AppCompatActivity) getActivity(), mRootNestedScrollView);
        mAdvancedOptionsView.setAdvancedOptionsViewListener(this);
        mAdvancedOptionsRootRelativeLayout.setVisibility(View.GONE);
        mDepartureAirportAutoCompleteTextView.setOnFocusChangeListener(this);
        mDestinationsAutoCompleteTextView.setOnFocusChangeListener(this);
        mBoardTypeAutoCompleteTextView.setOnFocusChangeListener(this);
        mAdultsAutoCompleteTextView.setOnFocusChangeListener(this);
        mChildrenAutoCompleteTextView.setOnFocusChangeListener(this);
        mStarsAutoCompleteTextView.setOnFocusChangeListener(this);
        mHotelTransferAutoCompleteTextView.setOnFocusChangeListener(this);

        // These five lists come from string-array resources, so unlike the location fields they
        // can be built right away.
        setupBoardTypeAdapter();
        setupAdultsAdapter();
        setupChildrenAdapter();
        setupStarsAdapter();
        setupHotelTransferAdapter();

        mRootNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The callback's own scrollY parameter shadows the field, hence the
                // FormFragment.this qualifier. The value stored is oldScrollY, the position before
                // this change.
                FormFragment.this.scrollY = oldScrollY;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logTagged("API", "FormFragment onResume()");
        // getActivity() is checked because onResume can run while the fragment has no host
        // attached.
        if (getActivity() != null) {
            if (!pageLoaded) {
                showProgress();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment retries a missing options load. The
        // tag check in setupLocationAdapters keeps a repeat call from resetting fields that are
        // already built.
        loadSuggestions();
    }

    @Override
    protected void inject(AppComponent component) {
        // Builds the Dagger component with a fresh SearchModule and injects presenterProvider and
        // dataSource. Both stay null until this has run.
        FormFragmentComponent.builder()
                .setApp(component).setModule(new SearchModule())
                .build()
                .injectForm(this);
    }

    /**
     * If search options are not available yet, they are requested and loading is shown. The
     * location adapters are then built in showSearchOptions once the presenter answers. Nothing happens
     * while presenter is null.
     */
    private void loadSuggestions() {
        if (presenter != null) {
            if (dataSource == null || dataSource.getIbeDepartures() == null || dataSource.getIbeDepartures() == null) {
                // The answer arrives later through showSearchOptions, which dismisses this loading
                // and builds the location adapters.
                presenter.loadSearchOptions();
                showLoading();
            } else {
                setupLocationAdapters();
            }
        }
    }

    private void setupLocationAdapters() {

        // A non-null tag means this field's adapter was already built. showSearchOptions and
        // loadSuggestions can both call this, and the check stops the adapter and text from being
        // reset a second time.
        if (mDepartureAirportAutoCompleteTextView.getTag() == null) {
            // The last constructor argument, 0, is the tag onAutoCompleteListItemClick switches on
            // to route a departure pick. Destinations use 1 and the fixed lists use 3 to 7, so the
            // two places must stay in step.
            final AutoCompleteAdapter adapterDepartures =
                    new AutoCompleteAdapter(getActivity(),
                            R.layout.autocomplete_item,
                            dataSource.getIbeDepartureTitles(),
                            0);
            // Threshold 1 makes suggestions appear after a single typed character.
            mDepartureAirportAutoCompleteTextView.setThreshold(1);
            mDepartureAirportAutoCompleteTextView.setAdapter(adapterDepartures);
            adapterDepartures.setAutoCompleteTextView(mDepartureAirportAutoCompleteTextView);
            departureHint = getString(R.string.text_departures);
            // The tag is set before the text. applySuggestion and toggleDropDown later call
            // getTag().toString(), so the tag has to stay non-null once set.
            mDepartureAirportAutoCompleteTextView.setTag(departureHint);
            mDepartureAirportAutoCompleteTextView.setText(R.string.text_departures);
        }

        if (mDestinationsAutoCompleteTextView.getTag() == null) {
            final AutoCompleteAdapter adapterDestinations =
                    new AutoCompleteAdapter(getActivity(),
                            R.layout.autocomplete_item,
                            dataSource.getIbeDestinationTitles(),
                            1);
            mDestinationsAutoCompleteTextView.setThreshold(1);
            mDestinationsAutoCompleteTextView.setAdapter(adapterDestinations);
            adapterDestinations.setAutoCompleteTextView(mDestinationsAutoCompleteTextView);
            destinationHint = getString(R.string.text_destinations);
            mDestinationsAutoCompleteTextView.setTag(destinationHint);
            mDestinationsAutoCompleteTextView.setText(R.string.text_destinations);

        }
    }

    /**
     * Same pattern as the location fields but without the tag guard, so each call replaces the
     * adapter and resets text and tag to the placeholder. Tag 3 routes board-type picks.
     */
    private void setupBoardTypeAdapter() {
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.board_type_names));
        final AutoCompleteAdapter adapterBoardTypes =
                new AutoCompleteAdapter(getActivity(),
                        R.layout.autocomplete_item,
                        names,
                        3);
        mBoardTypeAutoCompleteTextView.setThreshold(1);
        mBoardTypeAutoCompleteTextView.setAdapter(adapterBoardTypes);
        adapterBoardTypes.setAutoCompleteTextView(mBoardTypeAutoCompleteTextView);
        boardTypeHint = getString(R.string.text_board_type);
        mBoardTypeAutoCompleteTextView.setTag(boardTypeHint);
        mBoardTypeAutoCompleteTextView.setText(R.string.text_board_type);
    }

    /**
     * Tag 4 routes adult picks in onAutoCompleteListItemClick.
     */
    private void setupAdultsAdapter() {
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.adults_names));
        final AutoCompleteAdapter adapterAdults =
                new AutoCompleteAdapter(getActivity(),
                        R.layout.autocomplete_item,
                        names,
                        4);
        mAdultsAutoCompleteTextView.setThreshold(1);
        mAdultsAutoCompleteTextView.setAdapter(adapterAdults);
        adapterAdults.setAutoCompleteTextView(mAdultsAutoCompleteTextView);
        adultsHint = getString(R.string.text_adults);
        mAdultsAutoCompleteTextView.setTag(adultsHint);
        mAdultsAutoCompleteTextView.setText(R.string.text_adults);
    }

    /**
     * Tag 5 routes children picks, which also rebuild the age spinners through updateChildrenAges.
     */
    private void setupChildrenAdapter() {
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.children_names));
        final AutoCompleteAdapter adapterChildren =
                new AutoCompleteAdapter(getActivity(),
                        R.layout.autocomplete_item,
                        names,
                        5);
        mChildrenAutoCompleteTextView.setThreshold(1);
        mChildrenAutoCompleteTextView.setAdapter(adapterChildren);
        adapterChildren.setAutoCompleteTextView(mChildrenAutoCompleteTextView);
        childrenHint = getString(R.string.text_children);
        mChildrenAutoCompleteTextView.setTag(childrenHint);
        mChildrenAutoCompleteTextView.setText(R.string.text_children);
    }

    /**
     * Tag 6 routes star-rating picks in onAutoCompleteListItemClick.
     */
    private void setupStarsAdapter() {
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.stars_names));
        final AutoCompleteAdapter adapterStars =
                new AutoCompleteAdapter(getActivity(),
                        R.layout.autocomplete_item,
                        names,
                        6);
        mStarsAutoCompleteTextView.setThreshold(1);
        mStarsAutoCompleteTextView.setAdapter(adapterStars);
        adapterStars.setAutoCompleteTextView(mStarsAutoCompleteTextView);
        starsHint = getString(R.string.text_stars);
        mStarsAutoCompleteTextView.setTag(starsHint);
        mStarsAutoCompleteTextView.setText(R.string.text_stars);
    }

    /**
     * Tag 7 routes hotel-transfer picks in onAutoCompleteListItemClick.
     */
    private void setupHotelTransferAdapter() {
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.hotel_transfer_names));
        final AutoCompleteAdapter adapterHotelTransfer =
                new AutoCompleteAdapter(getActivity(),
                        R.layout.autocomplete_item,
                        names,
                        7);
        mHotelTransferAutoCompleteTextView.setThreshold(1);
        mHotelTransferAutoCompleteTextView.setAdapter(adapterHotelTransfer);
        adapterHotelTransfer.setAutoCompleteTextView(mHotelTransferAutoCompleteTextView);
        hotelTransferHint = getString(R.string.text_hotel_transfer);
        mHotelTransferAutoCompleteTextView.setTag(hotelTransferHint);
        mHotelTransferAutoCompleteTextView.setText(R.string.text_hotel_transfer);
    }

    public void showProgress() {
    }

    /**
     * Receives list picks posted on EventBus while the fragment is registered. The object's tag
     * names the field it belongs to, and tags without a case are ignored. Tag 8 comes from
     * child-age picks and only moves focus and hides the keyboard.
     */
    @Subscribe
    public void onAutoCompleteListItemClick(AutoCompleteObject autoCompleteObject) {
        switch (autoCompleteObject.getTag()) {
            case 0:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DEPARTURES");
                applySuggestion(mDepartureAirportAutoCompleteTextView, departureHint);
                break;
            case 1:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DESTINATIONS");
                applySuggestion(mDestinationsAutoCompleteTextView, destinationHint);
                break;
            case 3:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | BOARD_TYPE");
                applySuggestion(mBoardTypeAutoCompleteTextView, boardTypeHint);
                break;
            case 4:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | ADULTS");
                applySuggestion(mAdultsAutoCompleteTextView, adultsHint);
                break;
            case 5:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | CHILDREN");
                applySuggestion(mChildrenAutoCompleteTextView, childrenHint);
                // Runs after the field text is set, so the spinner count follows the value just
                // applied.
                updateChildrenAges();
                break;
            case 8:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | CHILDREN_AGE");
                mAdvancedFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
                break;
            case 6:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | STARS");
                applySuggestion(mStarsAutoCompleteTextView, starsHint);
                break;
            case 7:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | HOTEL_TRANSFER");
                applySuggestion(mHotelTransferAutoCompleteTextView, hotelTransferHint);
                break;
        }
    }

    /**
     * Sets the field text from the view's tag, not from the hint argument. The tag initially holds
     * the placeholder from the setup methods. Clearing focus triggers onFocusChange with hasFocus
     * false, which restyles the field. Focus then moves to mAdvancedFocusEditText, which has no
     * focus listener here, and the keyboard is closed.
     */
    private void applySuggestion(AutoCompleteTextView autoCompleteTextView, String hint) {
        autoCompleteTextView.setText(autoCompleteTextView.getTag().toString());
        autoCompleteTextView.clearFocus();
        mAdvancedFocusEditText.requestFocus();
        DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
    }


    /**
     * Handles focus gain and loss for the seven fields registered in initViews; other ids are
     * ignored. For children, updateChildrenAges runs on both gain and loss, so leaving the field
     * after typing a count also rebuilds the spinners.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.adults_auto_complete_text_view:
                handleFocusChange(mAdultsAutoCompleteTextView, adultsHint, R.string.text_adults, hasFocus);
                break;
            case R.id.board_type_auto_complete_text_view:
                handleFocusChange(mBoardTypeAutoCompleteTextView, boardTypeHint, R.string.text_board_type, hasFocus);
                break;
            case R.id.children_auto_complete_text_view:
                handleFocusChange(mChildrenAutoCompleteTextView, childrenHint, R.string.text_children, hasFocus);
                updateChildrenAges();
                break;
            case R.id.departure_airport_auto_complete_text_view:
                handleFocusChange(mDepartureAirportAutoCompleteTextView, departureHint, R.string.text_departures, hasFocus);
                break;
            case R.id.destination_auto_complete_text_view:
                handleFocusChange(mDestinationsAutoCompleteTextView, destinationHint, R.string.text_destinations, hasFocus);
                break;
            case R.id.hotel_transfer_auto_complete_text_view:
                handleFocusChange(mHotelTransferAutoCompleteTextView, hotelTransferHint, R.string.text_hotel_transfer, hasFocus);
                break;
            case R.id.stars_auto_complete_text_view:
                handleFocusChange(mStarsAutoCompleteTextView, starsHint, R.string.text_stars, hasFocus);
                break;
        }

    }

    /**
     * On gaining focus, clears the text if it still equals the placeholder so typing starts on an
     * empty field. For example, a fresh adults field showing R.string.text_adults becomes empty,
     * while a field holding a chosen value keeps it. Losing focus only restyles through
     * TravelAlarmStore.styleSearchField.
     */
    private void handleFocusChange(AutoCompleteTextView autoCompleteTextView, String hint, int placeholderId, boolean hasFocus) {
        if (autoCompleteTextView != null) {
            TravelAlarmStore.styleSearchField(hasFocus, hint, autoCompleteTextView);
            if (hasFocus && getString(placeholderId).equals(autoCompleteTextView.getText().toString())) {
                autoCompleteTextView.setText("");
            }
        }
    }

    private void updateChildrenAges() {
        // The count comes from SearchFormUtils.getChildrenIndex applied to whatever text the field
        // holds at this moment, placeholder included.
        childrenCount = SearchFormUtils.getChildrenIndex(mChildrenAutoCompleteTextView.getText().toString());
        Logger.logTagged("UIT", "handleChildrenAgeDropDowns() | mChildrenAgeNo = " + childrenCount);
        // Existing rows are removed first, so going from 3 children to 1 leaves exactly one
        // spinner, and previously chosen ages are discarded.
        mChildrenLinearLayout.removeAllViews();
        if (childrenCount != 0) {
            mChildrenRootLinearLayout.setVisibility(View.VISIBLE);
            createChildAgeSpinners(childrenCount);
        } else {
            mChildrenRootLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds childrenCount rows to a horizontal container, each row with its own adapter over
     * R.array.children_age_names. Every row shares lparams (weight 1, 16-pixel margins, since
     * setMargins takes pixels), so with 3 children each row takes about a third of the width. If
     * the inflater service is null, the container is shown but stays empty.
     */
    private void createChildAgeSpinners(int childrenCount) {
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lparams.weight = 1;
        lparams.setMargins(16, 16, 16, 16);
        mChildrenLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mChildrenLinearLayout.setLayoutParams(lparams);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        layoutParams.weight = lparams.weight / childrenCount;

        if (inflater != null) {
            for (int j = 0; j < childrenCount; j++) {
                // Inflated with a null parent, so layout attributes on the row's root are dropped;
                // the lparams set below supply them.
                View rowView = inflater.inflate(R.layout.child_age_spinner_layout, null);
                final AppCompatSpinner ageSpinner = rowView.findViewById(R.id.children_age_auto_complete_text_view);
                ImageView ddImageView = rowView.findViewById(R.id.children_age_dd_image_view);
                // The adapter is built on the application context taken from ReiseuhuApplication's
                // component rather than on the activity.
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(ReiseuhuApplication.getComponent().getApplication(),
                        R.array.children_age_names, R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                ageSpinner.setAdapter(adapter);
                // Tapping the arrow image opens the spinner as if the spinner itself had been
                // tapped.
                ddImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ageSpinner.performClick();
                    }
                });
                rowView.setLayoutParams(lparams);
                mChildrenLinearLayout.addView(rowView);
            }
        }
    }

    /**
     * One ButterKnife handler for every arrow image, both date rows and the search button; the
     * view id selects the action.
     */
    @OnClick({R.id.stars_image_view, R.id.search_button, R.id.hotel_transfer_image_view,
            R.id.board_type_image_view, R.id.adults_dd_image_view, R.id.departure_airport_dd_image_view,
            R.id.children_dd_image_view, R.id.destination_dd_image_view, R.id.return_date_linear_layout,
            R.id.departure_date_linear_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adults_dd_image_view:
                toggleDropDown(mAdultsAutoCompleteTextView, adultsHint);
                break;
            case R.id.board_type_image_view:
                toggleDropDown(mBoardTypeAutoCompleteTextView, boardTypeHint);
                break;
            case R.id.children_dd_image_view:
                toggleDropDown(mChildrenAutoCompleteTextView, childrenHint);
                break;
            case R.id.hotel_transfer_image_view:
                toggleDropDown(mHotelTransferAutoCompleteTextView, hotelTransferHint);
                break;
            case R.id.departure_airport_dd_image_view:
                toggleDropDown(mDepartureAirportAutoCompleteTextView, departureHint);
                break;
            case R.id.destination_dd_image_view:
                toggleDropDown(mDestinationsAutoCompleteTextView, destinationHint);
                break;
            case R.id.departure_date_linear_layout:
                showDatePicker(mDepartureDateTextView.getText().toString(), R.id.departure_date_linear_layout);
                break;
            case R.id.return_date_linear_layout:
                // A return date needs a departure date first. While the departure field still
                // shows its placeholder, a snackbar asks for one instead of opening the picker,
                // which would otherwise try to parse the departure text as a date.
                if (mDepartureDateTextView.getText().toString().equals(getString(R.string.text_departure_date))) {
                    ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_choose_departure_date), -1);
                } else {
                    showDatePicker(mReturnDateTextView.getText().toString(), R.id.return_date_linear_layout);
                }
                break;
            case R.id.stars_image_view:
                toggleDropDown(mStarsAutoCompleteTextView, starsHint);
                break;
            case R.id.search_button:
                submitSearch();
                break;
        }
    }

    /**
     * Rewrites the tag as its String form, then TravelAlarmStore.resetAndShowDropDown opens the
     * list. For the location fields the tag is null until setupLocationAdapters has run, so their
     * arrows depend on the options being loaded.
     */
    private void toggleDropDown(AutoCompleteTextView autoCompleteTextView, String hint) {
        autoCompleteTextView.setTag(autoCompleteTextView.getTag().toString());
        TravelAlarmStore.resetAndShowDropDown(autoCompleteTextView);
    }

    /**
     * Chooses the dialog's start date and earliest allowed date from the field being edited. Both
     * default to now, so a departure can never be set before today. For a return with none chosen
     * yet, the dialog opens on the departure date and is bounded by it. With a return already
     * chosen, it opens on that return and is bounded by the departure.
     */
    private void showDatePicker(String currentDateValue, final int id) {
        Calendar currentTime = Calendar.getInstance();
        Calendar minTime = Calendar.getInstance();

        if (R.id.departure_date_linear_layout == id) {
            if (!currentDateValue.equals(getString(R.string.text_departure_date))) {
                currentTime.setTime(SearchFormUtils.parseDate(currentDateValue, "dd.MM.yyyy"));
            }
        } else {
            if (currentDateValue.equals(getString(R.string.text_return_date))) {
                currentTime.setTime(SearchFormUtils.parseDate(mDepartureDateTextView.getText().toString(), "dd.MM.yyyy"));
                // Both variables now refer to the same Calendar object. That holds because
                // currentTime is not changed again before the dialog is built.
                minTime = currentTime;
            } else {
                currentTime.setTime(SearchFormUtils.parseDate(currentDateValue, "dd.MM.yyyy"));
                minTime.setTime(SearchFormUtils.parseDate(mDepartureDateTextView.getText().toString(), "dd.MM.yyyy"));
            }
        }
        Logger.logTagged("RSHU", "showDatePicker() | minDate = " + minTime.toString() +
                "; currentDate = " + currentTime.toString());
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.ReiseuhuDatePicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePicker months are 0-based, so selectedmonth 0 becomes month 1 before
                // formatting into dd.MM.yyyy.
                String date = SearchFormUtils.formatDateParts
                        (selectedday, (selectedmonth + 1), selectedyear);
                if (R.id.departure_date_linear_layout == id) {
                    // If a return date exists and the new departure falls strictly after it, the
                    // return goes back to its placeholder. A departure on the same day as the
                    // return keeps it, because after() is strict.
                    if (!mReturnDateTextView.getText().toString().equals(getString(R.string.text_return_date))) {
                        Date departure = SearchFormUtils.parseDate(date, "dd.MM.yyyy");
                        Date currentReturn = SearchFormUtils.parseDate(mReturnDateTextView.getText().toString(), "dd.MM.yyyy");
                        if (departure.after(currentReturn)) {
                            mReturnDateTextView.setText(R.string.text_return_date);
                        }
                    }
                    mDepartureDateTextView.setText(date);
                } else {
                    mReturnDateTextView.setText(date);
                }
            }
        }, currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH),
                currentTime.get(Calendar.DAY_OF_MONTH));

        // setMinDate takes epoch milliseconds; days before it are disabled in the picker.
        datePickerDialog.getDatePicker().setMinDate(minTime.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Reads every field as it stands and turns it into search parameters. Destination and
     * departure airport are sent as trimmed text. Dates go through resolveDepartureDate and
     * resolveReturnDate, and the return also depends on the departure text. The remaining fields
     * go through SearchFormUtils lookups on their display text, placeholders included.
     */
    private void submitSearch() {
        String destination = mDestinationsAutoCompleteTextView.getText().toString().trim();
        String departureAirport = mDepartureAirportAutoCompleteTextView.getText().toString().trim();
        String departureDate = SearchFormUtils.resolveDepartureDate(mDepartureDateTextView.getText().toString());
        String returnDate = SearchFormUtils.resolveReturnDate(mDepartureDateTextView.getText().toString(), mReturnDateTextView.getText().toString());
        String boardType = SearchFormUtils.getBoardTypeValue(mBoardTypeAutoCompleteTextView.getText().toString());
        int children = SearchFormUtils.getChildrenIndex(mChildrenAutoCompleteTextView.getText().toString());
        // Ages are read from the spinner rows currently in mChildrenLinearLayout, which
        // updateChildrenAges rebuilds on children picks and focus changes.
        int[] childrenAges = SearchFormUtils.getChildrenAges(mChildrenLinearLayout);
        int stars = SearchFormUtils.getStarsIndex(mStarsAutoCompleteTextView.getText().toString());
        int adults = SearchFormUtils.getAdultsIndex(mAdultsAutoCompleteTextView.getText().toString());
        String hotelTransfer = SearchFormUtils.getHotelTransferValue(mHotelTransferAutoCompleteTextView.getText().toString());
        Logger.logTagged("RSHU", "validateAndGenerateUrl() | destination = " + destination +
                "; departureAirport = " + departureAirport +
                "; departureDate = " + departureDate +
                "; boardType = " + boardType +
                "; returnDate = " + returnDate +
                "; children = " + children +
                "; childrenAges[] = " + Arrays.toString(childrenAges) +
                "; stars = " + stars +
                "; adults = " + adults +
                "; hotelTransfer = " + hotelTransfer + ";");

        // Loading stays visible until showSearchResult, showError or showTitle dismisses it. If
        // presenter is null, the search is dropped without any feedback.
        if (presenter != null) {
            showLoading();
            presenter.search(destination, departureAirport, departureDate,
                    returnDate, boardType, adults, children, childrenAges,
                    stars, hotelTransfer);
        }
    }

    @Override
    public void showAdvancedOptions() {
        mAdvancedOptionsRootRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAdvancedOptions() {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        mAdvancedOptionsRootRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Presenter callback after loadSearchOptions. It builds adapters only for location fields
     * whose tag is still null.
     */
    @Override
    public void showSearchOptions() {
        dismissLoading();
        setupLocationAdapters();
    }

    @Override
    public void showTitle(String title) {
        // The cast requires the host activity to be a BaseActivity; the title is shown through its
        // generic error display.
        dismissLoading();
        ((BaseActivity) getActivity()).showGenericError(title);
    }

    @Override
    public void showSearchResult(String url) {
        // Dismisses the loading shown by submitSearch. loadSearchUrl may then show a second
        // loading that covers the page load itself.
        dismissLoading();
        loadSearchUrl(url);
    }

    @Override
    public void showError(String error) {
        // Same path as showTitle: the submit loading is dismissed and the message goes to the host
        // activity.
        dismissLoading();
        ((BaseActivity) getActivity()).showGenericError(error);
    }

    /**
     * Switches to the WebView, enables JavaScript, loads the URL and installs a client that sets
     * pageLoaded when the page finishes or fails. When readerState.getWebViewMode() returns 1, a
     * loading indicator covers the page load and is dismissed in both callbacks. If the WebView is
     * null, SplashScreenActivityMvp is launched instead.
     */
    private void loadSearchUrl(final String url) {
        switchResultsView(R.id.search_result_web_view);

        if (mSearchResultWebView != null) {
            if (mSearchResultWebView.getSettings() != null) {
                mSearchResultWebView.getSettings().setJavaScriptEnabled(true);
                mSearchResultWebView.getSettings().setLoadWithOverviewMode(true);
                mSearchResultWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            }

            mSearchResultWebView.setWebChromeClient(new WebChromeClient());
            mSearchResultWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            if(readerState.getWebViewMode() == 1) {
                showLoading();
            }
            mSearchResultWebView.loadUrl(url);
            Logger.logTagged("RSHU", "loadSearchUrl() | url = " + url);
            // A new client replaces any previous one on each search, so the callbacks always
            // belong to the latest load.
            mSearchResultWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Defers to the default WebViewClient behaviour, under which links keep
                    // loading inside this WebView.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    pageLoaded = true;
                    if(readerState.getWebViewMode() == 1) {
                        dismissLoading();
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // load empty page
                    pageLoaded = true;
                    if(readerState.getWebViewMode() == 1) {
                        dismissLoading();
                    }
                    // On error the WebView loads the bundled empty page from res/raw and is hidden
                    // with INVISIBLE. INVISIBLE keeps its layout space while the form stays GONE.
                    mSearchResultWebView.loadUrl("file:///android_res/raw/empty_page.html");
                    mSearchResultWebView.setVisibility(View.INVISIBLE);
                }

            });

        } else {
            ActivityLauncher.launch((AppCompatActivity) getActivity(), SplashScreenActivityMvp.class, true);
        }
    }

    /**
     * Shows the form for R.id.root_nested_scroll_view and the WebView for any other id, hiding the
     * other with GONE.
     */
    private void switchResultsView(int shownViewId) {
        if (shownViewId == R.id.root_nested_scroll_view) {
            mRootNestedScrollView.setVisibility(View.VISIBLE);
            mSearchResultWebView.setVisibility(View.GONE);
        } else {
            mRootNestedScrollView.setVisibility(View.GONE);
            mSearchResultWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives String events from EventBus and acts only on "formFragment". While results are
     * visible, it steps back through the WebView history and returns to the form once that history
     * is empty. While the form is visible, it finishes the host activity.
     */
    @Subscribe
    public void handleBackPressed(String action) {
        if ("formFragment".equals(action)) {
            if (mSearchResultWebView.getVisibility() == View.VISIBLE) {
                if (mSearchResultWebView.canGoBack()) {
                    mSearchResultWebView.goBack();
                } else {
                    switchResultsView(R.id.root_nested_scroll_view);
                }
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops event handlers from reaching views that are about
        // to be released.
        EventBus.getDefault().unregister(this);
        // Views bound in onCreateView() are released here, after which the @BindView fields must not be used.
        unbinder.unbind();
    }

    /**
     * Hands the injected provider to the base class; it is null before inject has run.
     */
    @Override
    protected DataProvider<SearchPresenter> getPresenterProvider() {
        return presenterProvider;
    }
}
