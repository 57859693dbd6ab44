/*
 * Lists the current device's travel alarms and lets the user open one or add a new one. onStart
 * chooses among three paths: a full load (locations first, then alarms), an alarm-only refresh, or
 * showing the alarms the injected AlarmComponent already holds. The presenter reports back through
 * the ItemsView callbacks. showProgress follows a successful location load and starts the alarm
 * load, hideProgress shows the result, and showTitle and showMessage report failures. The
 * loadingAlarms flag, shared by onStart, onResume and those callbacks, keeps the spinner up while
 * a load is running; without a device id the host activity is finished.
 */
package com.blog.reader.view.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blog.reader.R;
import com.blog.reader.adapters.TravelAlarmRecyclerViewAdapter;
import com.blog.reader.adapters.helpers.RecyclerTouchListener;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.AlarmsListFragmentComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.api.di.module.BookingModule;
import com.blog.reader.presenter2.BookingPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.SplashScreenActivityMvp;
import com.blog.reader.view.contract.ItemsView;
import com.blog.reader.view.navigation.ActivityLauncher;
import com.blog.reader.view.navigation.FragmentNavigator;

public final class AlarmsListFragment extends BasePresenterFragment<BookingPresenter, ItemsView> implements
        RecyclerTouchListener.OnItemClickListener, ItemsView {

    // Inject dependencies
    @Inject
    DataProvider<BookingPresenter> presenterProvider;
    @Inject
    AlarmComponent dataManager;
    @Inject
    SharedPreferences preferences;
    @BindView(R.id.alarms_recycler_view)
    RecyclerView mAlarmsRecyclerView;
    @BindView(R.id.no_alarms_text_view)
    TextView mNoAlarmsTextView;
    @BindView(R.id.max_alarms_text_view)
    TextView mMaxAlarmsTextView;
    @BindView(R.id.alarm_button)
    Button mAlarmButton;
    /**
     * Rebuilt on each showAlarms call around the AlarmComponent's current alarm list.
     */
    private TravelAlarmRecyclerViewAdapter adapter;
    /**
     * Method to create fragment instance.
     */
    public static AlarmsListFragment newInstance() {
        return new AlarmsListFragment();
    }

    /**
     * Set to true when onStart starts a load and cleared by the callbacks; while it is true,
     * onResume leaves the spinner on screen.
     */
    private boolean loadingAlarms = false;

    /**
     * Method for creating view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarms_list, container, false);
        // Bind our views with ButterKnife
        ButterKnife.bind(this, view);
        Logger.logTagged("NBUG", "AlarmsListFragment onCreateView()");
        return view;
    }

    /**
     * Method to setup components.
     */
    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a per-fragment Dagger component from the app component and a new BookingModule,
        // then fills the @Inject fields, presenterProvider among them.
        Logger.logTagged("NBUG", "AlarmsListFragment setupComponent()");
        /** Setup injector component */
        AlarmsListFragmentComponent.builder()
                .setApp(appComponent)
                .setModule(new BookingModule())
                .build()
                .inject(this);
    }

    /**
     * Method to initialise UI.
     */
    @Override
    void initViews() {
        Logger.logTagged("NBUG", "AlarmsListFragment initUI()");
        // The screen needs a device id; without one the else branch finishes the host activity
        // instead of drawing anything.
        if (getActivity() != null && dataManager != null
                && dataManager.getDevice() != null && dataManager.getDevice().getDeviceId() != null) {
            Logger.logTagged("NBUG", "AlarmsListFragment initUI() | deviceId = " + dataManager.getDevice().getDeviceId());
            /** Setup custom toolbar */
            ((AlarmActivity) getActivity()).setTitle(getString(R.string.title_my_alarms), true);
            ((AlarmActivity) getActivity()).updateMenuForFragment("alarmsListFragment");
            // With cached alarms the list is drawn at once. Otherwise the empty state is shown and
            // the new-alarm flag in preferences is reset to false.
            if (dataManager.getTravelAlarms() != null && !dataManager.getTravelAlarms().isEmpty()) {
                showAlarms();
            } else {
                mMaxAlarmsTextView.setVisibility(View.GONE);
                mAlarmsRecyclerView.setVisibility(View.GONE);
                mNoAlarmsTextView.setVisibility(View.VISIBLE);
                TravelAlarmStore.setNewAlarmFlag(preferences, false);
            }
        } else {
            Logger.logTagged("NBUG", "AlarmsListFragment initUI() | deviceId is NULL!");
            getActivity().finish();
        }
    }

    /**
     * Loads the alarms when needed, otherwise shows the cached ones.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.logTagged("NBUG", "AlarmsListFragment onStart()");
        // Uses the same device-id guard as initViews; when it fails the activity is finished and
        // no load starts.
        if (dataManager != null &&  dataManager.getDevice() != null
                && (dataManager.getDevice() == null  || dataManager.getDevice().getDeviceId() != null)) {
            if (presenter != null) {
                // With no locations loaded, the full load runs first; its success callback
                // showProgress then chains loadTravelAlarms. Otherwise the page reloads only when
                // shouldLoadOrRefreshTravelAlarmList() says so, and the cached alarms are shown if not.
                if (dataManager.getDepartureLocation() == null && dataManager.getDestinationLocation() == null){
                    showLoading();
                    loadingAlarms = true;
                    presenter.loadLocations();
                } else if ( (dataManager.getDevice().getDeviceId() != null)) {
                    if (dataManager.shouldLoadOrRefreshTravelAlarmList()){
                        showLoading();
                        loadingAlarms = true;
                        presenter.loadTravelAlarms(dataManager.getDevice().getDeviceId());
                    } else {
                        showAlarms();
                    }
                }
            }
        } else {
            Logger.logTagged("NBUG", "AlarmsListFragment onStart() | deviceId is NULL!");
            getActivity().finish();
        }

    }

    @Override
    public void onStop() {
        // The spinner is closed whenever the fragment stops. loadingAlarms is left unchanged, so a
        // pending callback still clears it.
        super.onStop();
        Logger.logTagged("API", "AlarmsListFragment | onStop()");
        // Dismiss ProgressBar
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load started in onStart is still flagged here, so the spinner shown there stays until
        // its answer dismisses it.
        Logger.logTagged("API", "AlarmsListFragment | loading = " + loadingAlarms );
        if (!loadingAlarms){
            // Dismiss ProgressBar
            dismissLoading();
        }

    }

    /**
     * show travel alarms items
     */
    private void showAlarms() {
        // Each branch sets all three views, so the list and the empty text are never shown
        // together. For example, three alarms give a visible list and max-alarms text; an empty
        // list gives only the empty text.
        if (mAlarmsRecyclerView != null && !dataManager.getTravelAlarms().isEmpty()) {
            mMaxAlarmsTextView.setVisibility(View.VISIBLE);
            mAlarmsRecyclerView.setVisibility(View.VISIBLE);
            mNoAlarmsTextView.setVisibility(View.GONE);
            mAlarmsRecyclerView.setHasFixedSize(true);
            mAlarmsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAlarmsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), this));
            adapter = new TravelAlarmRecyclerViewAdapter(dataManager.getTravelAlarms());
            mAlarmsRecyclerView.setAdapter(adapter);
            // The new-alarm flag in preferences is true only when TravelAlarmStore finds unread
            // posts among the alarms; the empty branch always stores false.
            boolean hasNewPosts = TravelAlarmStore.hasUnreadPosts(dataManager.getTravelAlarms());
            TravelAlarmStore.setNewAlarmFlag(preferences, hasNewPosts);
        } else {
            mMaxAlarmsTextView.setVisibility(View.GONE);
            mAlarmsRecyclerView.setVisibility(View.GONE);
            mNoAlarmsTextView.setVisibility(View.VISIBLE);
            TravelAlarmStore.setNewAlarmFlag(preferences, false);
        }
    }


    @OnClick(R.id.alarm_button)
    public void onClick() {
        // Five alarms is the cap. With 5 or more, only a snackbar appears; with 4 or fewer, or a
        // null list, the create-alarm screen replaces the alarms_fragment container.
        if (dataManager.getTravelAlarms() != null && dataManager.getTravelAlarms().size() >= 5) {
            ((BaseActivity) getActivity()).showSnackbar(getString(R.string.text_no_more_alarms), Snackbar.LENGTH_SHORT);
        } else {
            FragmentNavigator.showCreateAlarm((AppCompatActivity) getActivity(), R.id.alarms_fragment);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must lie within the alarm list, because get runs before the null check. The
        // chosen id is passed on through the shared AlarmComponent, not through fragment
        // arguments.
        if (dataManager != null && dataManager.getTravelAlarms() != null
                && dataManager.getTravelAlarms().get(position) != null
                ) {
            int travelAlarmId = dataManager.getTravelAlarms().get(position).getTravelAlarmId();
            dataManager.setSelectedAlarmId(travelAlarmId);
            FragmentNavigator.showAlarmItems((AppCompatActivity) getActivity(), R.id.alarms_fragment);
        }

    }



    // -- ItemsView

    @Override
    public void showProgress() {
        // Runs after a successful location load and chains the alarm load for the same device, so
        // the spinner shown in onStart stays up. Without a device id it closes the spinner and
        // launches the splash screen.
        Logger.logTagged("API", 	"onGetAlarmListDataSuccess() | " );
        if (presenter != null && dataManager != null
                && dataManager.getDevice() != null && dataManager.getDevice().getDeviceId() != null) {
            loadingAlarms = false;
            presenter.loadTravelAlarms(dataManager.getDevice().getDeviceId());
        } else {
            dismissLoading();
            Logger.logTagged("NBUG", "AlarmsListFragment onGetAlarmListDataSuccess() | deviceId is NULL!");
            ActivityLauncher.launch((AppCompatActivity) getActivity(), SplashScreenActivityMvp.class, true);
        }

    }

    @Override
    public void showTitle(String message) {
        // Failure of the location load: the spinner is closed, the flag is cleared and the
        // presenter's message goes to showGenericError.
        Logger.logTagged("API", 	"onGetAlarmListDataFailure() | " );
        dismissLoading();
        loadingAlarms = false;
        ((BaseActivity) getActivity()).showGenericError(message);
    }

    // ItemsView Callbacks
    @Override
    public void hideProgress() {
        // Success of the alarm load. The result is read back from the AlarmComponent, not from a
        // parameter, and a null list leaves the views unchanged.
        Logger.logTagged("API", "onGetTravelAlarmsSuccess() | ");
        dismissLoading();
        loadingAlarms = false;
        if (dataManager.getTravelAlarms() != null) {
            showAlarms();
        }
    }

    @Override
    public void showMessage(String message) {
        // Failure of the alarm load, handled the same way as a failed location load.
        Logger.logTagged("API", "onGetTravelAlarmsSuccessFailure(() | ");
        dismissLoading();
        loadingAlarms = false;
        ((BaseActivity) getActivity()).showGenericError(message);

    }

    @Override
    protected DataProvider<BookingPresenter> getPresenterProvider() {
        return presenterProvider;
    }




}
