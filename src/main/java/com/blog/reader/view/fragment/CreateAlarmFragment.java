/*
 * Builds the form for a new travel alarm: four autocomplete fields (departure, destination, price
 * per person, travel period) and a notification switch. Suggestions come from the injected
 * AlarmComponent, except travel periods, which come from a string array. AutoCompleteObject events
 * on the default EventBus carry a number that picks a field, and the handler then reads the chosen
 * text from that field's view tag. The create button validates the texts and turns them into term
 * ids, a price cap and a period number for the presenter. The presenter's callbacks showProgress
 * and showTitle end the loading state. EventBus registration in onCreateView is undone in
 * onDestroyView, together with the view bindings.
 */
package com.blog.reader.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.adapters.AutoCompleteAdapter;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.CreateAlarmFragmentComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.api.di.module.TripPlanModule;
import com.blog.reader.model.AutoCompleteObject;
import com.blog.reader.presenter2.TripPlanPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.contract.ProgressView;
import com.blog.reader.view.navigation.FragmentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public final class CreateAlarmFragment extends BasePresenterFragment<TripPlanPresenter, ProgressView> implements View.OnFocusChangeListener, ProgressView {

    @BindView(R.id.departures_auto_complete_text_view)
    AppCompatAutoCompleteTextView mDeparturesAutoCompleteTextView;
    @BindView(R.id.destinations_auto_complete_text_view)
    AppCompatAutoCompleteTextView mDestinationsAutoCompleteTextView;
    @BindView(R.id.price_per_person_auto_complete_text_view)
    AppCompatAutoCompleteTextView mPricePerPersonAutoCompleteTextView;
    @BindView(R.id.notification_switch_compat)
    SwitchCompat mNotificationSwitchCompat;
    @BindView(R.id.create_alarm_button)
    Button mCreateAlarmButton;
    @BindView(R.id.root_nested_scroll_view)
    NestedScrollView mRootNestedScrollView;
    @BindView(R.id.focus_edit_text)
    EditText mFocusEditText;
    @BindView(R.id.travel_period_auto_complete_text_view)
    AutoCompleteTextView mTravelPeriodAutoCompleteTextView;

    /**
     * Supplies the location and price lists, term ids, saved alarms and device that setupAdapters,
     * validateInput and createAlarm use; inject fills it.
     */
    @Inject
    AlarmComponent dataSource;
    /**
     * Last text recorded for each field: the placeholder after setupAdapters, then the field text
     * after a drop-down icon click or a list choice. styleSearchField receives it on every focus
     * change.
     */
    private String departure;
    private String destination;
    private String price;
    private String travelPeriod;
    @Inject
    DataProvider<TripPlanPresenter> presenterProvider;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    public static CreateAlarmFragment newInstance() {
        return new CreateAlarmFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_create_alarm, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here, and unregistering in onDestroyView, limits event delivery to the time
        // the views are bound.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void inject(AppComponent component) {
        // Builds a per-fragment component from the app component and a new TripPlanModule; its
        // inject call fills dataSource and presenterProvider.
        CreateAlarmFragmentComponent.builder().setApp(component)
                .setModule(new TripPlanModule()).build().inject(this);


    }

    @Override
    void initViews() {

        // The casts assume the host is an AlarmActivity; a detached fragment skips the menu and
        // title update.
        if (getActivity() != null) {
            ((AlarmActivity) getActivity()).updateMenuForFragment("createAlarmFragment");
            ((AlarmActivity) getActivity()).setTitle(getString(R.string.title_create_alarm), true);
        }

        // The adapters need the data source's lists. Without both locations, the fields stay
        // empty and have no suggestions.
        if (dataSource != null && dataSource.getDepartureLocation() != null && dataSource.getDestinationLocation() != null) {
            setupAdapters();
        }

        if (mRootNestedScrollView != null) {
            setupKeyboardDismiss(mRootNestedScrollView);
        }

        // All four fields share this fragment as focus listener, and onFocusChange tells them
        // apart by view id.
        if (mDestinationsAutoCompleteTextView != null
                && mDeparturesAutoCompleteTextView != null
                && mTravelPeriodAutoCompleteTextView != null
                && mPricePerPersonAutoCompleteTextView != null) {
            mDeparturesAutoCompleteTextView.setOnFocusChangeListener(this);
            mDestinationsAutoCompleteTextView.setOnFocusChangeListener(this);
            mPricePerPersonAutoCompleteTextView.setOnFocusChangeListener(this);
            mTravelPeriodAutoCompleteTextView.setOnFocusChangeListener(this);
        }
    }

    /**
     * Adapter numbers map to fields as 0 departures, 1 destinations, 2 prices, 9 travel periods,
     * matching the cases in onAutoCompleteListItemClick. Each field starts out showing its
     * placeholder string. The same string goes into the field variable and the view tag, so
     * onFocusChange can tell it apart from typed text.
     */
    private void setupAdapters() {
        if (mDeparturesAutoCompleteTextView != null
                && mDestinationsAutoCompleteTextView != null
                && mPricePerPersonAutoCompleteTextView != null
                && mTravelPeriodAutoCompleteTextView != null) {

            // The last adapter argument is the tag reported back in AutoCompleteObject
            AutoCompleteAdapter departuresAdapter = new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
                    dataSource.getDepartureNames(), 0);
            // Threshold 1 lets suggestions appear after a single typed character.
            mDeparturesAutoCompleteTextView.setThreshold(1);
            mDeparturesAutoCompleteTextView.setAdapter(departuresAdapter);
            departuresAdapter.setAutoCompleteTextView(mDeparturesAutoCompleteTextView);

            departure = getString(R.string.text_departures);
            mDeparturesAutoCompleteTextView.setTag(departure);
            mDeparturesAutoCompleteTextView.setText(R.string.text_departures);

            AutoCompleteAdapter destinationsAdapter = new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
                    dataSource.getDestinationNames(), 1);
            mDestinationsAutoCompleteTextView.setThreshold(1);
            mDestinationsAutoCompleteTextView.setAdapter(destinationsAdapter);
            destinationsAdapter.setAutoCompleteTextView(mDestinationsAutoCompleteTextView);

            destination = getString(R.string.text_destinations);
            mDestinationsAutoCompleteTextView.setTag(destination);
            mDestinationsAutoCompleteTextView.setText(R.string.text_destinations);


            AutoCompleteAdapter pricesAdapter = new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
                    dataSource.getPriceLabels(), 2);
            mPricePerPersonAutoCompleteTextView.setThreshold(1);
            mPricePerPersonAutoCompleteTextView.setAdapter(pricesAdapter);
            pricesAdapter.setAutoCompleteTextView(mPricePerPersonAutoCompleteTextView);

            price = getString(R.string.text_prices);
            mPricePerPersonAutoCompleteTextView.setTag(price);
            mPricePerPersonAutoCompleteTextView.setText(R.string.text_prices);


            // The travel period names come from resources rather than the data source. Their order
            // gives the number sent in createAlarm.
            List<String> dates = Arrays.asList(getResources().getStringArray(R.array.travel_periods_names));
            // The number 9 must stay in step with case 9 in onAutoCompleteListItemClick.
            AutoCompleteAdapter travelPeriodsAdapter = new AutoCompleteAdapter(getActivity(), R.layout.autocomplete_item,
                    dates, 9);
            mTravelPeriodAutoCompleteTextView.setThreshold(1);
            mTravelPeriodAutoCompleteTextView.setAdapter(travelPeriodsAdapter);
            travelPeriodsAdapter.setAutoCompleteTextView(mTravelPeriodAutoCompleteTextView);

            travelPeriod = getString(R.string.text_time_period);
            mTravelPeriodAutoCompleteTextView.setTag(travelPeriod);
            mTravelPeriodAutoCompleteTextView.setText(R.string.text_time_period);
        }
    }

    /**
     * Each drop-down icon first records the field's current text in both the field variable and
     * the view tag, then TravelAlarmStore.resetAndShowDropDown acts on the field. The create
     * button does nothing more when validateInput fails, since that method shows its own snackbar.
     */
    @OnClick({R.id.departures_dd_image_view, R.id.destinations_dd_image_view, R.id.price_per_person_dd_image_view,
            R.id.travel_period_image_view, R.id.create_alarm_button})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.departures_dd_image_view:
                departure = mDeparturesAutoCompleteTextView.getText().toString();
                mDeparturesAutoCompleteTextView.setTag(departure);
                TravelAlarmStore.resetAndShowDropDown(mDeparturesAutoCompleteTextView);
                break;

            case R.id.destinations_dd_image_view:
                destination = mDestinationsAutoCompleteTextView.getText().toString();
                mDestinationsAutoCompleteTextView.setTag(destination);
                TravelAlarmStore.resetAndShowDropDown(mDestinationsAutoCompleteTextView);
                break;

            case R.id.price_per_person_dd_image_view:
                price = mPricePerPersonAutoCompleteTextView.getText().toString();
                mPricePerPersonAutoCompleteTextView.setTag(price);
                TravelAlarmStore.resetAndShowDropDown(mPricePerPersonAutoCompleteTextView);
                break;


            case R.id.travel_period_image_view:
                travelPeriod = mTravelPeriodAutoCompleteTextView.getText().toString();
                mTravelPeriodAutoCompleteTextView.setTag(travelPeriod);
                TravelAlarmStore.resetAndShowDropDown(mTravelPeriodAutoCompleteTextView);
                break;

            case R.id.create_alarm_button:

                if (validateInput()) {
                    createAlarm();
                }
                break;
        }
    }

    /**
     * Tags without a case here are ignored. For a known tag, the text comes from the view tag,
     * which setupAdapters and onClick also set, so getTag must not be null here. The text is
     * written into the field, and focus moves to mFocusEditText with the keyboard hidden.
     */
    @Subscribe
    public void onAutoCompleteListItemClick(AutoCompleteObject autoCompleteObject) {
        switch (autoCompleteObject.getTag()) {

            case 0:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DEPARTURES");
                // The field variable is updated before clearFocus, so the focus-loss call to
                // styleSearchField in onFocusChange gets the chosen value.
                departure = mDeparturesAutoCompleteTextView.getTag().toString();
                mDeparturesAutoCompleteTextView.setText(departure);
                mDeparturesAutoCompleteTextView.clearFocus();
                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
                break;

            case 1:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DESTINATIONS");
                destination = mDestinationsAutoCompleteTextView.getTag().toString();
                mDestinationsAutoCompleteTextView.setText(destination);
                mDestinationsAutoCompleteTextView.clearFocus();
                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
                break;

            case 2:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | PRICES");
                price = mPricePerPersonAutoCompleteTextView.getTag().toString();
                mPricePerPersonAutoCompleteTextView.setText(price);
                mPricePerPersonAutoCompleteTextView.clearFocus();
                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
                break;

            case 9:
                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | TIME PERIOD");
                travelPeriod = mTravelPeriodAutoCompleteTextView.getTag().toString();
                mTravelPeriodAutoCompleteTextView.setText(travelPeriod);
                mTravelPeriodAutoCompleteTextView.clearFocus();
                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
                break;
        }
    }

    /**
     * On each focus change the field is restyled with its recorded value. When a field gains focus
     * while still showing its placeholder, the text is cleared so typing starts empty; any other
     * text is kept. Views without a case are ignored.
     */
    @Override
    public void onFocusChange(View view, boolean focused) {

        switch (view.getId()) {

            case R.id.departures_auto_complete_text_view:
                if (mDeparturesAutoCompleteTextView != null) {
                    Logger.logTagged("UIT", "onFocusChange()| DeparturesAutoCompleteTextView hasFocus = " + focused);
                    TravelAlarmStore.styleSearchField(focused, departure, mDeparturesAutoCompleteTextView);

                    if (focused && getString(R.string.text_departures).equals(
                            mDeparturesAutoCompleteTextView.getText().toString())) {
                        mDeparturesAutoCompleteTextView.setText("");
                    }
                }

                break;

            case R.id.destinations_auto_complete_text_view:
                if (mDestinationsAutoCompleteTextView != null) {
                    TravelAlarmStore.styleSearchField(focused, destination, mDestinationsAutoCompleteTextView);

                    if (focused && getString(R.string.text_destinations).equals(
                            mDestinationsAutoCompleteTextView.getText().toString())) {
                        mDestinationsAutoCompleteTextView.setText("");
                    }
                }
                break;

            case R.id.price_per_person_auto_complete_text_view:
                if (mPricePerPersonAutoCompleteTextView != null) {
                    Logger.logTagged("UIT", "onFocusChange()| PricePerPersonAutoCompleteTextView hasFocus = " + focused);
                    TravelAlarmStore.styleSearchField(focused, price, mPricePerPersonAutoCompleteTextView);

                    if (focused && getString(R.string.text_prices).equals(
                            mPricePerPersonAutoCompleteTextView.getText().toString())) {
                        mPricePerPersonAutoCompleteTextView.setText("");
                    }
                }
                break;

            case R.id.travel_period_auto_complete_text_view:
                if (mTravelPeriodAutoCompleteTextView != null) {
                    TravelAlarmStore.styleSearchField(focused, travelPeriod, mTravelPeriodAutoCompleteTextView);

                    if (focused && getString(R.string.text_time_period).equals(
                            mTravelPeriodAutoCompleteTextView.getText().toString())) {
                        mTravelPeriodAutoCompleteTextView.setText("");
                    }
                }
                break;
        }
    }

    /**
     * Uses the current field texts, not the recorded field variables. The name from
     * describeAlarmFilters doubles as the key for the duplicate check against saved alarms.
     * Nothing is sent when presenter is null.
     */
    private void createAlarm() {
        String departure = mDeparturesAutoCompleteTextView.getText().toString();
        String destination = mDestinationsAutoCompleteTextView.getText().toString();
        // Keep only the amount in front of the euro sign
        String price = mPricePerPersonAutoCompleteTextView.getText().toString().split("€")[0];
        String travelPeriod = mTravelPeriodAutoCompleteTextView.getText().toString();
        String[] filters = new String[]{departure, destination, price, travelPeriod};
        String name = TravelAlarmStore.describeAlarmFilters(getContext(), filters);
        Logger.logTagged("API", "CreateAlarmFragment createAlarm() | name = " + name);
        // The switch becomes 1 when on, 0 when off.
        int push = mNotificationSwitchCompat.isChecked() ? 1 : 0;
        int from = dataSource.getDepartureTermId(departure);
        int to = dataSource.getDestinationTermId(destination);
        // Empty price text, or text starting with "M", means no cap (-1). Any other text must
        // parse as an integer, or Integer.valueOf throws NumberFormatException. Example: "250€"
        // splits to "250", giving priceMax 250.
        int priceMax = price.isEmpty() || price.startsWith("M") ? -1 : Integer.valueOf(price).intValue();
        // Reads the same array that setupAdapters used, through the application resources, so the
        // numbering follows the list the user saw.
        List<String> listPeriods = Arrays.asList(ReiseuhuApplication.getComponent().getApplication().getResources().getStringArray(R.array.travel_periods_names));
        String travelPeriodNumber = "";
        // travelPeriodNumber stays empty unless the field text is one of the names. It is then the
        // 1-based position of the field text. For example, the second name gives "2".
        int periodIndex = listPeriods.indexOf(travelPeriod);
        if (periodIndex != -1) {
            travelPeriodNumber = String.valueOf(listPeriods.indexOf(travelPeriod) + 1);
        }
        if (presenter != null) {
            // An alarm with the same name stops here with a snackbar, before any loading state
            // starts.
            if (TravelAlarmStore.containsAlarmNamed(dataSource.getTravelAlarms(), name)) {
                ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_alarm_exists), -1);
                return;
            }
            // The loading started here is ended by showProgress on success or showTitle on error.
            showLoading();
            Logger.logTagged("API", "createAlarm() | deviceId = " + dataSource.getDevice().getDeviceId());
            // The device id is sent as an int. travelPeriodNumber is sent empty when no period
            // name matched.
            presenter.createTravelAlarm(dataSource.getDevice().getDeviceId().intValue(), name, from, to, priceMax, travelPeriodNumber, push);
        }
    }

    /**
     * Ends the loading started in createAlarm and opens the alarms list.
     */
    @Override

    public void showProgress() {
        dismissLoading();
        FragmentNavigator.showAlarmsList((AppCompatActivity) getActivity(), R.id.alarms_fragment);
    }

    /**
     * Ends the loading started in createAlarm and shows the generic error snackbar.
     */
    @Override
    public void showTitle(String title) {
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), -1);
    }

    /**
     * Returns true only when hasSearchFilters accepts the departure, destination and price texts
     * and none of them is an unknown name. A text passes if it is empty, equals its placeholder,
     * or appears in its data source list. The travel period is not checked here. Later checks
     * overwrite errorMessage, so when several fields fail only the last one is reported. Example:
     * an unknown departure and an unknown price show only the price message.
     */
    private boolean validateInput() {

        String departure = mDeparturesAutoCompleteTextView.getText().toString();
        String destination = mDestinationsAutoCompleteTextView.getText().toString();
        String price = mPricePerPersonAutoCompleteTextView.getText().toString();
        String travelPeriod = mTravelPeriodAutoCompleteTextView.getText().toString();

        boolean result = false;

        if (TravelAlarmStore.hasSearchFilters(getContext(), departure, destination, price)) {

            String errorMessage = "";

            if (!dataSource.getDepartureNames().contains(departure) && !getString(R.string.text_departures).equals(departure) & !departure.isEmpty()) {
                errorMessage = getString(R.string.text_departure_not_valid);
            }

            if (!dataSource.getDestinationNames().contains(destination) && !getString(R.string.text_destinations).equals(destination) & !destination.isEmpty()) {
                errorMessage = getString(R.string.text_destination_not_valid);
            }

            if (!dataSource.getPriceLabels().contains(price) && !getString(R.string.text_prices).equals(price) & !price.isEmpty()) {
                errorMessage = getString(R.string.text_price_per_person_not_valid);
            }

            // An empty message means all three name checks passed.
            if (!errorMessage.isEmpty()) {
                ((BaseActivity) getActivity()).showSnackbar(errorMessage, -1);
            } else {
                result = true;
            }

        } else {
            ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_at_least_one_field), -1);
        }
        return result;
    }


    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops events from reaching handlers whose view fields are
        // about to become null.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Returns the provider that inject filled.
     */
    @Override
    protected DataProvider<TripPlanPresenter> getPresenterProvider() {
        return presenterProvider;
    }
}
