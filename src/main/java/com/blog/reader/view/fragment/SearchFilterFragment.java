/*
 * Filter form for a post search with departure, destination, time period and maximum price fields.
 * initViews fills the header and the time and price fields from AlarmComponent's saved queries.
 * Departure and destination are built once both locations are set, either at once in onResume or
 * after presenter.loadLocations answers through showProgress. Each field's tag and its matching
 * String field hold the text it was set up with, a saved query or a placeholder. submitSearch
 * keeps only fields whose text is a listed option, saves them and calls presenter.searchPosts,
 * whose result comes back through the ItemListView callbacks.
 */
package com.blog.reader.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.blog.reader.R;
import com.blog.reader.adapters.AutoCompleteAdapter;
import com.blog.reader.component.SearchFilterComponent;
import com.blog.reader.api.module.DetailModule;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.di.AppComponent;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.presenter2.FlightSearchPresenter;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.Logger;
import com.blog.reader.util.SearchFormUtils;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.contract.ItemListView;
import com.blog.reader.model.AutoCompleteObject;

import java.util.Arrays;
import java.util.List;

public final class SearchFilterFragment extends BasePresenterFragment<FlightSearchPresenter,
  ItemListView> implements View.OnFocusChangeListener, ItemListView {

  @BindView(R.id.focus_edit_text) EditText mFocusEditText;
  @BindView(R.id.destination_auto_complete_text_view) AppCompatAutoCompleteTextView
    mDestinationAutoCompleteTextView;
  @BindView(R.id.destination_dd_image_view) ImageView mDestinationDdImageView;
  @BindView(R.id.destination_line) RelativeLayout mDestinationLine;
  @BindView(R.id.departure_airport_auto_complete_text_view) AppCompatAutoCompleteTextView
    mDepartureAirportAutoCompleteTextView;
  @BindView(R.id.departure_airport_dd_image_view) ImageView mDepartureAirportDdImageView;
  @BindView(R.id.time_period_auto_complete_text_view) AutoCompleteTextView mTimePeriodAutoCompleteTextView;
  @BindView(R.id.time_period_image_view) ImageView mTimePeriodImageView;
  @BindView(R.id.time_period_line) RelativeLayout mTimePeriodLine;
  @BindView(R.id.max_preis_pro_person_auto_complete_text_view) AutoCompleteTextView
    mMaxPreisProPersonAutoCompleteTextView;
  @BindView(R.id.max_preis_pro_person_image_view) ImageView mMaxPreisProPersonImageView;
  @BindView(R.id.search_find_deals_button) Button mSearchFindDealsButton;
  @BindView(R.id.reset_filters_image_view) ImageView mResetFiltersImageView;
  @BindView(R.id.filters_text_view) TextView mFiltersTextView;
  @BindView(R.id.departure_airport_line) RelativeLayout departureAirportLine;
  @BindView(R.id.time_period_linear_layout) LinearLayout timePeriodLinearLayout;
  @BindView(R.id.max_preis_pro_person_linear_layout) LinearLayout maxPreisProPersonLinearLayout;
  @BindView(R.id.max_preis_pro_person_line) RelativeLayout maxPreisProPersonLine;
  /**
   * Set by ButterKnife.bind in onCreateView and used in onDestroyView, after which every bound
   * view field is null.
   */
  Unbinder unbinder;
  /**
   * These four hold what the setup methods put into each field, the saved query or the placeholder
   * string, and handleFocusChange passes them to TravelAlarmStore.styleSearchField.
   */
  private String destinationValue;
  private String departureValue;
  private String timePeriodValue;
  private String priceValue;

  /**
   * Filled by the SearchFilterComponent in inject; updateFilterState and the setup methods read
   * filterSettings without a null check, so injection must happen before initViews.
   */
  ReaderState recentPostRepository;
  DataProvider<FlightSearchPresenter> presenterProvider;
  AlarmComponent filterSettings;

  public SearchFilterFragment() {
  }

  public static SearchFilterFragment newInstance() {
    return new SearchFilterFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
    // attachToRoot is false so the fragment machinery adds the view to container itself.
    View view = inflater.inflate(R.layout.fragment_search_filter, container, false);
    // Registering here and unregistering in onDestroyView limits AutoCompleteObject delivery to
    // the time the bound view fields are set.
    EventBus.getDefault().register(this);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override protected void inject(AppComponent appComponent) {
    SearchFilterComponent.builder()
      .setAppComponent(appComponent)
      .setModule(new DetailModule())
      .build()
      .inject(this);
  }

  /**
   * Also runs again from the reset button: it re-adds the same focus listener and rebuilds the
   * time and price fields from the cleared queries, but leaves departure and destination alone.
   */
  @Override void initViews() {
    updateFilterState();
    mDestinationAutoCompleteTextView.setOnFocusChangeListener(this);
    mDepartureAirportAutoCompleteTextView.setOnFocusChangeListener(this);
    mTimePeriodAutoCompleteTextView.setOnFocusChangeListener(this);
    mMaxPreisProPersonAutoCompleteTextView.setOnFocusChangeListener(this);
    setupTimePeriodAutoComplete();
    setupPriceAutoComplete();
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so returning to the screen rebuilds departure and destination from the
    // current saved queries.
    refreshAutoCompletes();
  }

  private void updateFilterState() {
    // The reset icon is shown only while a search query is saved, so an empty filter offers
    // nothing to reset.
    if (filterSettings.hasSearchQuery()) {
      mResetFiltersImageView.setVisibility(View.VISIBLE);
      mFiltersTextView.setText(R.string.text_filters_already_set);
    } else {
      mResetFiltersImageView.setVisibility(View.GONE);
      mFiltersTextView.setText(R.string.text_alarms_required);
    }
  }

  // Loads the departure and destination options first when they are not available yet
  private void refreshAutoCompletes() {
    // With no presenter nothing happens, not even the loading indicator, and the two location
    // fields stay unbuilt until a later resume.
    if (null != presenter) {
      if (filterSettings != null
        && filterSettings.getDepartureLocation() != null
        && filterSettings.getDestinationLocation()
        != null) {
        setupDepartureAutoComplete();
      } else {
        // The indicator stays until a presenter callback calls dismissLoading.
        presenter.loadLocations();
        showLoading();
      }
    }
  }

  private void setupDepartureAutoComplete() {
    // The last argument, 0, equals the case onAutoCompleteListItemClick handles for departures, so
    // the two must stay in step.
    AutoCompleteAdapter autoCompleteAdapter =
      new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
        filterSettings.getDepartureNames(), 0);
    // Threshold 1 shows suggestions after a single typed character.
    mDepartureAirportAutoCompleteTextView.setThreshold(1);
    mDepartureAirportAutoCompleteTextView.setAdapter(autoCompleteAdapter);
    autoCompleteAdapter.setAutoCompleteTextView(mDepartureAirportAutoCompleteTextView);
    // getDepartureQuery must not return null. With nothing saved, the placeholder becomes both the
    // text and the tag; the tag is what restoreFieldText writes back and what showDropdown reads.
    if (filterSettings.getDepartureQuery().isEmpty()) {
      departureValue = getString(R.string.text_departures);
      mDepartureAirportAutoCompleteTextView.setTag(departureValue);
      mDepartureAirportAutoCompleteTextView.setText(R.string.text_departures);
    } else {
      departureValue = filterSettings.getDepartureQuery();
      mDepartureAirportAutoCompleteTextView.setTag(departureValue);
      mDepartureAirportAutoCompleteTextView.setText(departureValue);
    }


    // Destination uses 1, matching its case in onAutoCompleteListItemClick; its placeholder rule
    // is the same as for departures.
    AutoCompleteAdapter autoCompleteAdapterDestination =
      new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
        filterSettings.getDestinationNames(), 1);
    mDestinationAutoCompleteTextView.setThreshold(1);
    mDestinationAutoCompleteTextView.setAdapter(autoCompleteAdapterDestination);
    autoCompleteAdapterDestination.setAutoCompleteTextView(mDestinationAutoCompleteTextView);
    if (filterSettings.getDestinationQuery().isEmpty()) {
      destinationValue = getString(R.string.text_destinations);
      mDestinationAutoCompleteTextView.setTag(destinationValue);
      mDestinationAutoCompleteTextView.setText(R.string.text_destinations);
    } else {
      destinationValue = filterSettings.getDestinationQuery();
      mDestinationAutoCompleteTextView.setTag(destinationValue);
      mDestinationAutoCompleteTextView.setText(destinationValue);
    }
  }

  private void setupTimePeriodAutoComplete() {
    // Time period options are a fixed string array rather than AlarmComponent data, and
    // submitSearch reads the same array to check the text and derive the period number.
    List<String> travelPeriods =
      Arrays.asList(getResources().getStringArray(R.array.travel_periods_names));
    // Tag 9 pairs with the time period case in onAutoCompleteListItemClick.
    AutoCompleteAdapter autoCompletePeriodAdapter =
      new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
        travelPeriods, 9);
    mTimePeriodAutoCompleteTextView.setThreshold(1);
    mTimePeriodAutoCompleteTextView.setAdapter(autoCompletePeriodAdapter);
    autoCompletePeriodAdapter.setAutoCompleteTextView(mTimePeriodAutoCompleteTextView);
    // getDateQuery holds the saved period name, which submitSearch writes back through
    // setDateQuery.
    if (filterSettings.getDateQuery().isEmpty()) {
      timePeriodValue = getString(R.string.text_time_period);
      mTimePeriodAutoCompleteTextView.setTag(timePeriodValue);
      mTimePeriodAutoCompleteTextView.setText(R.string.text_time_period);
    } else {
      timePeriodValue = filterSettings.getDateQuery();
      mTimePeriodAutoCompleteTextView.setTag(timePeriodValue);
      mTimePeriodAutoCompleteTextView.setText(timePeriodValue);
    }
  }

  private void setupPriceAutoComplete() {
    // Tag 2 pairs with the price case in onAutoCompleteListItemClick.
    AutoCompleteAdapter autoCompleteAdapterPrice =
      new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
        filterSettings.getPriceLabels(), 2);
    mMaxPreisProPersonAutoCompleteTextView.setThreshold(1);
    mMaxPreisProPersonAutoCompleteTextView.setAdapter(autoCompleteAdapterPrice);
    autoCompleteAdapterPrice.setAutoCompleteTextView(mMaxPreisProPersonAutoCompleteTextView);
    if (filterSettings.getPriceQuery().isEmpty()) {
      priceValue = getString(R.string.text_prices);
      mMaxPreisProPersonAutoCompleteTextView.setTag(priceValue);
      mMaxPreisProPersonAutoCompleteTextView.setText(R.string.text_prices);
    } else {
      priceValue = filterSettings.getPriceQuery();
      mMaxPreisProPersonAutoCompleteTextView.setTag(priceValue);
      mMaxPreisProPersonAutoCompleteTextView.setText(priceValue);
    }
  }

  @Subscribe public void onAutoCompleteListItemClick(AutoCompleteObject autoCompleteObject) {
    // Only 0, 1, 2 and 9, the numbers the adapters here are built with, are handled; any other tag
    // changes nothing.
    switch (autoCompleteObject.getTag()) {
      case 0:
        Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DEPARTURES");
        restoreFieldText(mDepartureAirportAutoCompleteTextView, departureValue);
        break;
      case 1:
        Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DESTINATIONS");
        restoreFieldText(mDestinationAutoCompleteTextView, destinationValue);
        break;
      case 2:
        Logger.logTagged("UIT", "onAutoCompleteListItemClick() | PRICES");
        restoreFieldText(mMaxPreisProPersonAutoCompleteTextView, priceValue);
        break;
      case 9:
        Logger.logTagged("UIT", "onAutoCompleteListItemClick() | TIME PERIOD");
        restoreFieldText(mTimePeriodAutoCompleteTextView, timePeriodValue);
        break;
    }
  }

  private void restoreFieldText(AutoCompleteTextView field, String value) {
    // The text is reset from the field's tag, then focus moves to mFocusEditText and the keyboard
    // is hidden, which sends this field a focus-lost event and so a restyle.
    field.setText(field.getTag().toString());
    field.clearFocus();
    mFocusEditText.requestFocus();
    // The host activity must be an AppCompatActivity here; any other host throws
    // ClassCastException.
    DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
  }

  @OnClick({
    R.id.departure_airport_dd_image_view, R.id.destination_dd_image_view,
    R.id.max_preis_pro_person_image_view, R.id.reset_filters_image_view,
    R.id.search_find_deals_button, R.id.time_period_image_view
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.departure_airport_dd_image_view:
        showDropdown(mDepartureAirportAutoCompleteTextView, departureValue);
        break;
      case R.id.destination_dd_image_view:
        showDropdown(mDestinationAutoCompleteTextView, destinationValue);
        break;
      case R.id.max_preis_pro_person_image_view:
        showDropdown(mMaxPreisProPersonAutoCompleteTextView, priceValue);
        break;
      // Reset clears the saved search and the stored result, then rebuilds the header and all four
      // fields; setupDepartureAutoComplete is called separately because initViews does not build
      // departure or destination.
      case R.id.reset_filters_image_view:
        if (filterSettings != null) {
          filterSettings.clearSearch();
          recentPostRepository.setSearchResult(null);
          // The post list reloads on its next resume and shows the feed again.
          filterSettings.setSearchChanged(true);
          initViews();
          setupDepartureAutoComplete();
        }
        break;
      case R.id.search_find_deals_button:
        submitSearch();
        break;
      case R.id.time_period_image_view:
        showDropdown(mTimePeriodAutoCompleteTextView, timePeriodValue);
        break;
    }
  }

  private void showDropdown(AutoCompleteTextView field, String value) {
    field.setTag(field.getTag().toString());
    TravelAlarmStore.resetAndShowDropDown(field);
  }

  /**
   * initViews registers this listener on exactly the four autocomplete fields, and the switch has
   * a case for each of them.
   */
  @Override public void onFocusChange(View view, boolean hasFocus) {
    switch (view.getId()) {
      case R.id.departure_airport_auto_complete_text_view:
        handleFocusChange(mDepartureAirportAutoCompleteTextView, departureValue,
          R.string.text_departures, hasFocus);
        break;
      case R.id.destination_auto_complete_text_view:
        handleFocusChange(mDestinationAutoCompleteTextView, destinationValue,
          R.string.text_destinations, hasFocus);
        break;
      case R.id.max_preis_pro_person_auto_complete_text_view:
        handleFocusChange(mMaxPreisProPersonAutoCompleteTextView, priceValue,
          R.string.text_prices, hasFocus);
        break;
      case R.id.time_period_auto_complete_text_view:
        handleFocusChange(mTimePeriodAutoCompleteTextView, timePeriodValue,
          R.string.text_time_period, hasFocus);
        break;
    }
  }

  // Clears the placeholder text when the field gains focus
  private void handleFocusChange(AutoCompleteTextView field, String value, int resId, boolean hasFocus) {
    if (null != field) {
      // Styling runs on every focus change, gained or lost, using the value from setup.
      TravelAlarmStore.styleSearchField(hasFocus, value, field);
      // Only the exact placeholder is cleared: a departure field showing the text_departures
      // string becomes empty on focus, while a saved departure name stays for editing.
      if (hasFocus && getString(resId)
        .equals(field.getText()
          .toString())) {
        field.setText("");
      }
    }
  }

  /**
   * A field counts only when its text is one of the offered options; typed text and placeholders
   * are dropped. filterCount counts the accepted fields, so it ranges from 0 to 4.
   */
  private void submitSearch() {
    String dest = "";
    String dep = "";
    String time = "";
    String price = "";
    int filterCount = 0;
    // A term id of -1 means the text is not a known destination, so typed text or the placeholder
    // is dropped.
    if (filterSettings.getDestinationTermId(mDestinationAutoCompleteTextView.getText()
        .toString())
      != -1) {
      dest = mDestinationAutoCompleteTextView.getText().toString();
      filterCount++;
    }
    if (filterSettings.getDepartureTermId(mDepartureAirportAutoCompleteTextView.getText()
        .toString())
      != -1) {
      dep = mDepartureAirportAutoCompleteTextView.getText().toString();
      filterCount++;
    }
    // The time period must equal an entry of travel_periods_names exactly.
    if (Arrays.asList(getResources().getStringArray(R.array.travel_periods_names))
      .contains(mTimePeriodAutoCompleteTextView.getText()
        .toString())) {
      time = mTimePeriodAutoCompleteTextView.getText().toString();
      filterCount++;
    }
    if (filterSettings.getPriceLabels()
      .contains(mMaxPreisProPersonAutoCompleteTextView.getText()
        .toString())) {
      // Only the part before the first "€" is sent, so a label "300€" gives "300"; an empty part
      // or one starting with "M" is not counted even though the label passed the list check.
      String priceFilter =
        mMaxPreisProPersonAutoCompleteTextView.getText().toString().split("€")[0];
      if (priceFilter.length() > 0 && !priceFilter.startsWith("M")) {
        price = priceFilter;
        // The full label is saved while only the number is sent, so the summary built below shows
        // the label.
        filterSettings.setPriceQuery(mMaxPreisProPersonAutoCompleteTextView.getText().toString());
        filterCount++;
      }
    }
    // With no accepted field the snackbar is shown and nothing is saved or sent.
    if (dest.isEmpty()
      && dep.isEmpty()
      && time.isEmpty()
      && price.isEmpty()) {
      ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_alarms_required), -1);
    } else {
      // Without a presenter the submit does nothing, and no query is saved.
      if (null != presenter) {
        // Fields that did not match are stored as "", replacing earlier saved values; so is a
        // price that was not sent.
        filterSettings.setDepartureQuery(dep);
        filterSettings.setDestinationQuery(dest);
        filterSettings.setDateQuery(time);
        if (price.isEmpty()) {
          filterSettings.setPriceQuery("");
        }
        filterSettings.setFilterCount(filterCount);
        // The summary order is departure, destination, time period, then price.
        String[] filters = { dep, dest, time, filterSettings.getPriceQuery() };
        filterSettings.setFilterSummary(SearchFormUtils.joinNonEmpty(filters));

        // Term ids are sent as strings, "" when the value is absent or empty.
        String destinationId = filterSettings.getDestinationTermId(dest) != -1 ? String.valueOf(
          filterSettings.getDestinationTermId(dest)) : "";
        String departureId =
          filterSettings.getDepartureTermId(dep) != -1 ? String.valueOf(
            filterSettings.getDepartureTermId(dep)) : "";
        List<String> travelPeriods =
          Arrays.asList(getResources().getStringArray(R.array.travel_periods_names));
        // The period number is 1-based: the third name in travel_periods_names gives "3", and a
        // time not in the list gives "".
        String travelPeriodNumber = travelPeriods.indexOf(time) != -1 ? String.valueOf(
          travelPeriods.indexOf(time) + 1) : "";
        // The indicator is dismissed by whichever result callback follows.
        showLoading();
        presenter.searchPosts(destinationId, departureId, travelPeriodNumber, price);
      }
    }
  }

  @Override protected DataProvider<FlightSearchPresenter> getPresenterProvider() {
    return presenterProvider;
  }

  /**
   * Used as the options-loaded callback: it hides the indicator and builds the departure and
   * destination fields, and the price field, whose labels are filled together with the options.
   */
  @Override public void showProgress() {
    dismissLoading();
    setupDepartureAutoComplete();
    setupPriceAutoComplete();
  }

  /**
   * showTitle and showMessage both end loading and pass the text to the host's generic error
   * display.
   */
  @Override public void showTitle(String title) {
    dismissLoading();
    ((BaseActivity) getActivity()).showGenericError(title);
  }

  @Override public void hideProgress() {
    // Flags the changed search, as reset does, and then closes the host activity, which ends this
    // form.
    dismissLoading();
    filterSettings.setSearchChanged(true);
    getActivity().finish();
  }

  @Override public void showMessage(String message) {
    dismissLoading();
    ((BaseActivity) getActivity()).showGenericError(message);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unregistering before unbind keeps EventBus from calling onAutoCompleteListItemClick once the
    // view fields are null.
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }

}
