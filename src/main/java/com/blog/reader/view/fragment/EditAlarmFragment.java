/*
 * Lets the user edit the alarm that alarmDataStore marks as selected, then save or delete it
 * through the presenter. populateFields fills four autocomplete fields and two switches from that
 * alarm and stores each field's shown text in both a String field and the view's tag. Dropdown
 * picks come back as AutoCompleteObject events on EventBus, routed by the adapter tag 0, 1, 2 or
 * 9. The update button runs validateInputs and then submitAlarmUpdate, which writes the edited
 * values into the same TravelAlarm object before presenter.saveAlarm. The view callbacks
 * showProgress, hideProgress, showTitle and showMessage close the loading indicator and show a
 * snackbar, and two of them go back to the alarms list.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.adapters.AutoCompleteAdapter;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.EditAlarmFragmentComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.api.di.module.AlarmModule;
import com.blog.reader.model.AutoCompleteObject;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.presenter2.AlarmPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.contract.ItemDetailView;
import com.blog.reader.view.callback.ActionCallback;
import com.blog.reader.view.navigation.FragmentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Edit screen for the alarm returned by alarmDataStore.getSelectedTravelAlarm(). Four autocomplete fields
 * and two switches are filled from that alarm. Dropdown picks arrive as AutoCompleteObject events
 * on EventBus, and the update button writes the edited values back into the same TravelAlarm
 * object before saving it through the presenter.
 */
public final class EditAlarmFragment
        extends BasePresenterFragment<AlarmPresenter, ItemDetailView>
        implements View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener,
        ActionCallback,
        ItemDetailView {

    // This variable holds the names of the currently selected Departures Location
    private String departureText;
    // This variable holds the names of the currently selected Destination Location
    private String destinationText;
    // This variable holds the option text of the currently selected Price Per Person in Euro
    private String priceText;
    // This variable holds the string representation for the selected Time Period
    private String travelPeriodText;
    /**
     * Counts toggles of either switch since the listeners were attached; submitAlarmUpdate lets a
     * name that matches an existing alarm through only when this is above zero. It is never reset,
     * so toggling one switch off and back on still counts as 2.
     */
    private int switchChangeCount = 0;
    /**
     * Set in onCreateView and released in onDestroyView; the view fields are null before the first
     * and after the second.
     */
    Unbinder unbinder;
    /**
     * Handed to the base class through getPresenterProvider, which is where the presenter field
     * comes from.
     */
    @Inject
    DataProvider<AlarmPresenter> presenterProvider;
    /**
     * Source of the selected alarm, the name and price lists, and the name-to-id lookups;
     * submitAlarmUpdate changes the alarm it returns in place.
     */
    @Inject
    AlarmComponent alarmDataStore;
    @BindView(R.id.departures_auto_complete_text_view)
    AppCompatAutoCompleteTextView mDeparturesAutoCompleteTextView;
    @BindView(R.id.departures_dd_image_view)
    ImageView mDeparturesDdImageView;
    @BindView(R.id.destinations_auto_complete_text_view)
    AppCompatAutoCompleteTextView mDestinationsAutoCompleteTextView;
    @BindView(R.id.destinations_dd_image_view)
    ImageView mDestinationsDdImageView;
    @BindView(R.id.price_per_person_auto_complete_text_view)
    AppCompatAutoCompleteTextView mPricePerPersonAutoCompleteTextView;
    @BindView(R.id.price_per_person_dd_image_view)
    ImageView mPricePerPersonDdImageView;
    @BindView(R.id.alarm_switch_compat)
    SwitchCompat mAlarmSwitchCompat;
    @BindView(R.id.notification_switch_compat)
    SwitchCompat mNotificationSwitchCompat;
    @BindView(R.id.update_alarm_button)
    Button mUpdateAlarmButton;
    @BindView(R.id.root_nested_scroll_view)
    NestedScrollView mRootNestedScrollView;
    /**
     * Receives focus after a dropdown pick so that the field just edited loses it and
     * onFocusChange restyles it.
     */
    @BindView(R.id.focus_edit_text)
    EditText mFocusEditText;
    @BindView(R.id.travel_period_auto_complete_text_view)
    AutoCompleteTextView mTravelPeriodAutoCompleteTextView;


    /**
     * Takes no arguments; the alarm to edit is read from alarmDataStore, so it must be selected
     * there before this fragment is shown.
     */
    public static EditAlarmFragment newInstance() {
        return new EditAlarmFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_edit_alarm, container, false);

        // The views must be bound before initViews or populateFields touch any of the m-prefixed
        // fields.
        unbinder = ButterKnife.bind(this, fragmentView);
        // Registration here is paired with the unregister in onDestroyView, so events arrive only
        // while the views are bound.
        EventBus.getDefault().register(this);

        return fragmentView;
    }

    @Override
    protected void inject(AppComponent parentComponent) {
        // Builds a new component with a new AlarmModule on each call and fills presenterProvider
        // and alarmDataStore.
        EditAlarmFragmentComponent.builder()
                .setApp(parentComponent)
                .setModule(new AlarmModule())
                .build()
                .injectEditAlarm(this);
    }


    @Override
    void initViews() {
        // Does nothing without an attached activity, and the cast assumes the host is an
        // AlarmActivity.
        if (getActivity() != null) {
            ((AlarmActivity) getActivity()).setTitle(getString(R.string.title_update_alarm), true);
            ((AlarmActivity) getActivity()).updateMenuForFragment("editAlarmFragment");

            setupKeyboardDismiss(mRootNestedScrollView);

            // BAIL
            if (mDestinationsAutoCompleteTextView == null || mDeparturesAutoCompleteTextView == null || mPricePerPersonAutoCompleteTextView == null) {
                return;
            }

            // Runs before the switch listeners are attached, so its setChecked calls do not add to
            // switchChangeCount.
            populateFields();

            // set the listener that will change the UI if either one of the alarm's fields has keyboard focus
            mDeparturesAutoCompleteTextView.setOnFocusChangeListener(this);
            mDestinationsAutoCompleteTextView.setOnFocusChangeListener(this);
            mPricePerPersonAutoCompleteTextView.setOnFocusChangeListener(this);
            mTravelPeriodAutoCompleteTextView.setOnFocusChangeListener(this);

            mAlarmSwitchCompat.setOnCheckedChangeListener(this);
            mNotificationSwitchCompat.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Returns without filling anything if any of the three bound fields or the selected alarm is
     * null. For each field it attaches an adapter whose last argument (0, 1, 2 or 9) becomes the
     * tag in later AutoCompleteObject events. It then shows the saved value, or a placeholder
     * string when the lookup gives an empty text.
     */
    private void populateFields() {
        if (mDeparturesAutoCompleteTextView == null ||
                mDestinationsAutoCompleteTextView == null ||
                mPricePerPersonAutoCompleteTextView == null ||
                alarmDataStore.getSelectedTravelAlarm() == null) {
            return;
        }

        // Tag 0 matches the departures case in onAutoCompleteListItemClick.
        AutoCompleteAdapter departuresAutoCompleteAdapter = new AutoCompleteAdapter(
                getActivity(),
                R.layout.autocomplete_item,
                alarmDataStore.getDepartureNames(),
                0);

        // Suggestions open after one typed character.
        mDeparturesAutoCompleteTextView.setThreshold(1);
        mDeparturesAutoCompleteTextView.setAdapter(departuresAutoCompleteAdapter);
        departuresAutoCompleteAdapter.setAutoCompleteTextView(mDeparturesAutoCompleteTextView);

        // populate the auto complete inputs text and tag
        departureText = alarmDataStore.getDepartureName(alarmDataStore.getSelectedTravelAlarm().getDepartureId().toString());
        // The tag holds the saved name; onAutoCompleteListItemClick reads the field's text back
        // from it.
        mDeparturesAutoCompleteTextView.setTag(departureText);

        // An empty lookup result shows the departures placeholder; validateInputs accepts that
        // placeholder as unset.
        if (departureText.isEmpty()) {
            mDeparturesAutoCompleteTextView.setText(R.string.text_departures);
        } else {
            mDeparturesAutoCompleteTextView.setText(departureText);
        }


        AutoCompleteAdapter destinationsAutoCompleteAdapter = new AutoCompleteAdapter(
                getActivity(),
                R.layout.autocomplete_item,
                alarmDataStore.getDestinationNames(),
                1);

        mDestinationsAutoCompleteTextView.setThreshold(1);
        mDestinationsAutoCompleteTextView.setAdapter(destinationsAutoCompleteAdapter);
        destinationsAutoCompleteAdapter.setAutoCompleteTextView(mDestinationsAutoCompleteTextView);

        // populate the auto complete inputs text and tag
        destinationText = alarmDataStore.getDestinationName(alarmDataStore.getSelectedTravelAlarm().getDestinationId().toString());
        mDestinationsAutoCompleteTextView.setTag(destinationText);

        if (destinationText.isEmpty()) {
            mDestinationsAutoCompleteTextView.setText(R.string.text_destinations);
        } else {
            mDestinationsAutoCompleteTextView.setText(destinationText);
        }

        AutoCompleteAdapter pricesAutoCompleteAdapter = new AutoCompleteAdapter(
                getActivity(),
                R.layout.autocomplete_item,
                alarmDataStore.getPriceLabels(),
                2);

        mPricePerPersonAutoCompleteTextView.setThreshold(1);
        mPricePerPersonAutoCompleteTextView.setAdapter(pricesAutoCompleteAdapter);
        pricesAutoCompleteAdapter.setAutoCompleteTextView(mPricePerPersonAutoCompleteTextView);

        // populate the auto complete inputs text and tag
        priceText = alarmDataStore.getPriceLabel(alarmDataStore.getSelectedTravelAlarm().getPriceMax());
		mPricePerPersonAutoCompleteTextView.setTag(priceText);

        if(priceText.isEmpty()){
            mPricePerPersonAutoCompleteTextView.setText(R.string.text_prices);
        }else{
            mPricePerPersonAutoCompleteTextView.setText(priceText);
        }


        // populate the alarm switch compat
        if ((alarmDataStore.getSelectedTravelAlarm().getIsEnabled()) == 0) {
            mAlarmSwitchCompat.setChecked(false);
        } else {
            mAlarmSwitchCompat.setChecked(true);
        }

        // populate the alarm notification switch compat
        if ((alarmDataStore.getSelectedTravelAlarm().getSendNotifications()) == 0) {
            mNotificationSwitchCompat.setChecked(false);
        } else {
            mNotificationSwitchCompat.setChecked(true);
        }

        // The same string array submitAlarmUpdate searches, so a position here matches the stored
        // period number.
        List<String> timePeriodsList = Arrays.asList(getResources()
                .getStringArray(R.array.travel_periods_names));

        // Tag 9 matches the time period case in onAutoCompleteListItemClick.
        AutoCompleteAdapter timeAutoCompleteAdapter = new AutoCompleteAdapter(
                getActivity(),
                R.layout.autocomplete_item,
                timePeriodsList,
                9);

        mTravelPeriodAutoCompleteTextView.setThreshold(1);
        mTravelPeriodAutoCompleteTextView.setAdapter(timeAutoCompleteAdapter);
        timeAutoCompleteAdapter.setAutoCompleteTextView(mTravelPeriodAutoCompleteTextView);

        // populate the travel period input's text

        travelPeriodText = getString(R.string.text_time_period);

        // A stored period of 0 keeps the placeholder. Any n above 0 picks entry n - 1, so a stored
        // 3 shows the third name in the array.
        if (alarmDataStore.getSelectedTravelAlarm().getTravelPeriod() != 0) {
            travelPeriodText = timePeriodsList.get(alarmDataStore.getSelectedTravelAlarm().getTravelPeriod() - 1);
        }


		// populate the auto complete inputs text and tag

		mTravelPeriodAutoCompleteTextView.setTag(travelPeriodText);
		mTravelPeriodAutoCompleteTextView.setText(travelPeriodText);
    }

    /**
     * Each dropdown icon copies the field's current text into its tracking field and tag before
     * the list is reset and opened. The update button saves only when validateInputs returns true.
     */
    @OnClick({R.id.departures_dd_image_view, R.id.destinations_dd_image_view, R.id.price_per_person_dd_image_view, R.id.travel_period_image_view, R.id.update_alarm_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.departures_dd_image_view:

                // track the departure inputs text
                departureText = mDeparturesAutoCompleteTextView.getText().toString();
                // set the departure selected as inputs tag
                mDeparturesAutoCompleteTextView.setTag(departureText);

                TravelAlarmStore.resetAndShowDropDown(mDeparturesAutoCompleteTextView);
                break;
            case R.id.destinations_dd_image_view:

                // track the destination inputs text
                destinationText = mDestinationsAutoCompleteTextView.getText().toString();
                // set the destination selected as inputs tag
                mDestinationsAutoCompleteTextView.setTag(destinationText);

                TravelAlarmStore.resetAndShowDropDown(mDestinationsAutoCompleteTextView);
                break;
            case R.id.price_per_person_dd_image_view:

                // track the price inputs text
                priceText = mPricePerPersonAutoCompleteTextView.getText().toString();
                // set the price selected as inputs tag
				mPricePerPersonAutoCompleteTextView.setTag(priceText);

                TravelAlarmStore.resetAndShowDropDown(mPricePerPersonAutoCompleteTextView);
                break;
            case R.id.travel_period_image_view:

                // track the travel period inputs text
                travelPeriodText = mTravelPeriodAutoCompleteTextView.getText().toString();
                // set the travel period selected as inputs tag
				mTravelPeriodAutoCompleteTextView.setTag(travelPeriodText);

                TravelAlarmStore.resetAndShowDropDown(mTravelPeriodAutoCompleteTextView);
                break;
            case R.id.update_alarm_button:
                // If validation fails, validateInputs has already shown the reason in a snackbar.
                if (validateInputs()) {
                    submitAlarmUpdate();
                }
                break;
        }
    }

    /**
     * Routes by the tag given to each adapter in populateFields. Each case copies the field's tag
     * into its text and tracking field, then moves focus to mFocusEditText and hides the keyboard.
     * An unknown tag is ignored.
     */
    @Subscribe
    public void onAutoCompleteListItemClick(AutoCompleteObject autoCompleteObject) {

        switch (autoCompleteObject.getTag()) {
            case 1:

                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DESTINATIONS");

                // update the inputs text
                destinationText = mDestinationsAutoCompleteTextView.getTag().toString();
                mDestinationsAutoCompleteTextView.setText(destinationText);
                mDestinationsAutoCompleteTextView.clearFocus();

                // Taking focus away here triggers onFocusChange(false) for the field, which
                // restyles it with the text just set.
                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());

                break;
            case 0:

                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | DEPARTURES");

                // update the inputs text
                departureText = mDeparturesAutoCompleteTextView.getTag().toString();
                mDeparturesAutoCompleteTextView.setText(departureText);
                mDeparturesAutoCompleteTextView.clearFocus();

                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());

                break;
            case 2:

                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | PRICES");

                // update the inputs text
                priceText = mPricePerPersonAutoCompleteTextView.getTag().toString();
				mPricePerPersonAutoCompleteTextView.setText(priceText);
                mPricePerPersonAutoCompleteTextView.clearFocus();

                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());

                break;
            case 9:

                Logger.logTagged("UIT", "onAutoCompleteListItemClick() | TIME PERIOD");

                // update the inputs text
                travelPeriodText = mTravelPeriodAutoCompleteTextView.getTag().toString();
				mTravelPeriodAutoCompleteTextView.setText(travelPeriodText);
                mTravelPeriodAutoCompleteTextView.clearFocus();

                mFocusEditText.requestFocus();
                DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());

                break;
        }
    }

    /**
     * Reads the four shown texts, builds the alarm name from them, and turns each text back into
     * the value stored on the alarm. It then either warns that the name exists or writes every
     * value into the selected alarm and saves it. Nothing happens when presenter is null.
     */
    private void submitAlarmUpdate() {
        String departure = mDeparturesAutoCompleteTextView.getText().toString();
        String destination = mDestinationsAutoCompleteTextView.getText().toString();
        String price = mPricePerPersonAutoCompleteTextView.getText().toString().split("\u20ac")[0];
        String period = mTravelPeriodAutoCompleteTextView.getText().toString();

        // The name is built from the shown texts, placeholders included, and is what the duplicate
        // check compares.
        String name = TravelAlarmStore.describeAlarmFilters(
                getContext(),
                new String[]{departure,
                destination,
                price,
                period});

        Logger.logTagged("API", "EditAlarmFragment createAlarm() | name = " + name);

        boolean isAlarmEnabled = mAlarmSwitchCompat.isChecked();
        boolean isAlarmNotificationEnabled = mNotificationSwitchCompat.isChecked();

        // Switch states become the 1 or 0 flags that populateFields reads back.
        int alarmUpdateStatus = isAlarmEnabled ? 1 : 0;
        int alarmUpdateNotifications = isAlarmNotificationEnabled ? 1 : 0;

        int departureId = alarmDataStore.getDepartureTermId(departure);
        int destinationId = alarmDataStore.getDestinationTermId(destination);
        // Empty text or text starting with "M" is stored as -1. Any other text must parse as an
        // integer, or Integer.valueOf throws NumberFormatException; "500" gives 500.
        int numericPrice = (price.isEmpty() || price.startsWith("M")) ? -1 : Integer.valueOf(price);

        // Reads the same string array as populateFields, but through the application's resources.
        List<String> timePeriodsList = Arrays.asList(ReiseuhuApplication
                .getComponent()
                .getApplication()
                .getResources()
                .getStringArray(R.array.travel_periods_names));

        // Reverse of the mapping in populateFields: the third array entry gives 3, and text not
        // found in the array, such as the placeholder, gives 0.
        int travelPeriod = timePeriodsList.indexOf(period) == -1 ? 0 : timePeriodsList.indexOf(period) + 1;

        // This is the object that alarmDataStore holds, so the setters below change the in-memory
        // alarm before the save returns.
        TravelAlarm currentAlarm = alarmDataStore.getSelectedTravelAlarm();

        if (presenter != null) {
            // an existing name is only accepted when the switches were toggled
            if(TravelAlarmStore.containsAlarmNamed(alarmDataStore.getTravelAlarms(), name) && (!TravelAlarmStore.containsAlarmNamed(alarmDataStore.getTravelAlarms(), name) || switchChangeCount <= 0)){

                Logger.logTagged("API", "updateAlarm() | already exist!");
                ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_alarm_exists), -1);

            }else {

                Logger.logTagged("API", "updateAlarm() | deviceId = " + alarmDataStore.getDevice().getDeviceId());
                currentAlarm.setDepartureId(departureId);
                currentAlarm.setDestinationId(destinationId);
                currentAlarm.setPriceMax(numericPrice);
                currentAlarm.setName(name);
                currentAlarm.setTravelPeriod(travelPeriod);
                currentAlarm.setIsEnabled(alarmUpdateStatus);
                currentAlarm.setSendNotifications(alarmUpdateNotifications);
                currentAlarm.setLastSeenAt(alarmDataStore.getSelectedTravelAlarm().getLastSeenAt());

                // The loading indicator stays up until one of the view callbacks below calls
                // dismissLoading.
                showLoading();
                presenter.saveAlarm(currentAlarm);
            }
        }
    }

    /**
     * Deletes the alarm selected in the list, confirmed in the delete dialog.
     */
    @Override
    public void onActionCompleted() {
        // Deletes by the id that alarmDataStore reports as selected, not by the alarm shown in the
        // fields; nothing happens when presenter is null.
        if (presenter != null) {
            showLoading();
            presenter.deleteAlarm(alarmDataStore.getSelectedAlarmId());
        }
    }

    /**
     * Hands the focus state and the field's tracked text to TravelAlarmStore.styleSearchField for
     * each of the four fields. Views with any other id are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // based on the view's id, decide which edit text gains/ looses focus
        switch (v.getId()) {
            case R.id.departures_auto_complete_text_view:

                // Passes departureText as it was last stored by populateFields, an icon click or a
                // dropdown pick, not the live text of the field.
                if (mDeparturesAutoCompleteTextView != null) {
                    Logger.logTagged("UIT", "onFocusChange()| DeparturesAutoCompleteTextView hasFocus = " + hasFocus);

                    // style the search filter
                    TravelAlarmStore.styleSearchField(hasFocus, departureText, mDeparturesAutoCompleteTextView);
                }

                break;
            case R.id.destinations_auto_complete_text_view:
                if (mDestinationsAutoCompleteTextView != null) {
                    Logger.logTagged("UIT", "onFocusChange()| DestinationsAutoCompleteTextView hasFocus = " + hasFocus);

                    // style the search filter
                    TravelAlarmStore.styleSearchField(hasFocus, destinationText, mDestinationsAutoCompleteTextView);
                }

                break;
            case R.id.price_per_person_auto_complete_text_view:
                if (mPricePerPersonAutoCompleteTextView != null) {
                    Logger.logTagged("UIT", "onFocusChange()| PricePerPersonAutoCompleteTextView hasFocus = " + hasFocus);

                    // style the search filter
                    TravelAlarmStore.styleSearchField(hasFocus, priceText, mPricePerPersonAutoCompleteTextView);
                }

                break;
            case R.id.travel_period_auto_complete_text_view:
                if (mTravelPeriodAutoCompleteTextView != null) {
                    Logger.logTagged("UIT", "onFocusChange()| PricePerPersonAutoCompleteTextView hasFocus = " + hasFocus);

                    // style the search filter
                    TravelAlarmStore.styleSearchField(hasFocus, travelPeriodText, mTravelPeriodAutoCompleteTextView);
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Counts every change, whatever the new state is.
        switchChangeCount++;
        Logger.logTagged("UIT", "onCheckedChanged() | switchChanges = " + switchChangeCount);
    }

    /**
     * Shows the "updated" snackbar and goes back to the alarms list.
     */
    @Override
    public void showProgress() {
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_travel_alarm_updated), -1);
        FragmentNavigator.showAlarmsList((AppCompatActivity) getActivity(), R.id.alarms_fragment);
    }

    /**
     * Closes the loading indicator and shows a generic error snackbar, ignoring the string passed
     * in.
     */
    @Override
    public void showTitle(String s) {
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), -1);
    }

    /**
     * Shows the "deleted" snackbar and goes back to the alarms list.
     */
    @Override
    public void hideProgress() {
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_travel_alarm_deleted_), -1);
        FragmentNavigator.showAlarmsList((AppCompatActivity) getActivity(), R.id.alarms_fragment);
    }

    /**
     * Same handling as showTitle: a generic error snackbar, with the argument unused.
     */
    @Override
    public void showMessage(String s) {
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), -1);
    }

    /**
     * Releases what onCreateView set up, so the view fields are null from here on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the injected provider, so inject must have run before the base class asks for it.
     */
    @Override
    protected DataProvider<AlarmPresenter> getPresenterProvider() {
        return presenterProvider;
    }


    /**
     * Fails with a snackbar when TravelAlarmStore.hasSearchFilters rejects the three texts.
     * Otherwise, each of departure, destination and price must be a known entry, its placeholder,
     * or empty. The travel period is not checked here; submitAlarmUpdate maps unknown text to 0.
     */
    private boolean validateInputs() {

        boolean isValid = false;

        String departureText = mDeparturesAutoCompleteTextView.getText().toString();
        String destinationText = mDestinationsAutoCompleteTextView.getText().toString();
        String priceText = mPricePerPersonAutoCompleteTextView.getText().toString();

        if (!TravelAlarmStore.hasSearchFilters(
                getContext(),
                departureText,
                destinationText,
                priceText)) {

            ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_at_least_one_field), -1);

        } else {

            // Later checks overwrite the message, so when both departure and price are invalid,
            // only the price message is shown.
            String message = "";

            // is the departure location set ?
            if (!alarmDataStore.getDepartureNames().contains(departureText)
                    && !getString(R.string.text_departures).equals(departureText)
                    & !departureText.isEmpty()) {
                message = getString(R.string.text_departure_not_valid);
            }
            // is the destination location set ?
            if (!alarmDataStore.getDestinationNames().contains(destinationText)
                    & !getString(R.string.text_destinations).equals(destinationText)
                    & !destinationText.isEmpty()) {
                message = getString(R.string.text_destination_not_valid);
            }
            // is the price set ?
            if (!alarmDataStore.getPriceLabels().contains(priceText)
                    & !getString(R.string.text_prices).equals(priceText)
                    & !priceText.isEmpty()) {
                message = getString(R.string.text_price_per_person_not_valid);
            }


            // An empty message means every checked field passed.
            if (!message.isEmpty()) {
                ((BaseActivity) getActivity()).showSnackbar(message, -1);
            } else {
                isValid = true;
            }
        }

        return isValid;
    }

}
