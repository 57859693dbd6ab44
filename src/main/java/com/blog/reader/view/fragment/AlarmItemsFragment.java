/*
 * Shows the posts of one travel alarm as a list. initViews puts the screen in its empty state.
 * onStart asks the injected HomePresenter to load the alarm, but only when a device with an id is
 * known. The presenter answers through showTravelAlarm, which fills the list, sets the toolbar
 * title and switches to the list when there are posts. Tapping a row stores that post's id in the
 * injected ReaderState and opens DetailsActivity; the ButterKnife unbinder created in onCreateView
 * is released in onDestroyView.
 */
package com.blog.reader.view.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blog.reader.R;
import com.blog.reader.adapters.TravelAlarmItemsRecyclerViewAdapter;
import com.blog.reader.adapters.helpers.RecyclerTouchListener;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.AlarmItemsFragmentComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.BlogModule;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.model.recentpost.Post;
import com.blog.reader.presenter2.HomePresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.contract.TravelAlarmView;
import com.blog.reader.view.navigation.ActivityLauncher;

import java.util.List;

public final class AlarmItemsFragment extends BasePresenterFragment<HomePresenter, TravelAlarmView> implements RecyclerTouchListener.OnItemClickListener,
        TravelAlarmView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after release
     * both view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.alarm_items_recycler_view)
    RecyclerView mAlarmItemsRecyclerView;
    @BindView(R.id.no_alarm_items_text_view)
    TextView mNoAlarmItemsTextView;

    // Inject dependencies
    @Inject
    AlarmComponent dataManager;
    @Inject
    ReaderState postIdStore;
    @Inject
    DataProvider<HomePresenter> presenterProvider;
    /**
     * Posts of the last alarm shown; onItemClick looks up the tapped row in this list by its
     * position.
     */
    private List<Post> travelAlarmPosts;

    public static AlarmItemsFragment newInstance() {
        return new AlarmItemsFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm_items, container, false);
        // Fills both @BindView fields from the inflated layout, which initViews and
        // showTravelAlarm need before they touch the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void inject(AppComponent appComponent) {
        /** Setup injector component */
        AlarmItemsFragmentComponent.builder()
                .setApp(appComponent)
                .setModule(new BlogModule())
                .build()
                .inject(this);
    }

    @Override
    void initViews() {
        // Until showTravelAlarm reports posts, the empty text stays visible, the list stays hidden
        // and the title stays blank; the casts expect an AlarmActivity host.
        if (getActivity() != null) {
            ((AlarmActivity) getActivity()).updateMenuForFragment("alarmItemsFragment");
            ((AlarmActivity) getActivity()).setTitle("", false);
            mNoAlarmItemsTextView.setVisibility(View.VISIBLE);
            mAlarmItemsRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // If the presenter or a device id is missing, no load starts and no spinner is shown, so
        // the empty state stays.
        if (presenter != null  && dataManager != null
                &&  dataManager.getDevice() != null && dataManager.getDevice().getDeviceId() != null
                ) {
            showLoading();
            // loading data for adaptor
            presenter.loadTravelAlarm();
        }

    }

    @Override
    public void showTravelAlarm(TravelAlarm travelAlarm) {
        // The spinner is closed before the null check, so it closes even after onDestroyView has
        // nulled the list view.
        dismissLoading();
        if (mAlarmItemsRecyclerView != null) {
            travelAlarmPosts = travelAlarm.getPosts();
            mAlarmItemsRecyclerView.setHasFixedSize(true);
            mAlarmItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAlarmItemsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), this));
            TravelAlarmItemsRecyclerViewAdapter adapter = new TravelAlarmItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), travelAlarmPosts);
            mAlarmItemsRecyclerView.setAdapter(adapter);
            mAlarmItemsRecyclerView.scrollToPosition(0);
            ((AlarmActivity) getActivity()).setTitle(travelAlarm.getName(), false);
            // With a null or empty post list, the views keep the state initViews gave them, so the
            // empty text stays on screen.
            if (travelAlarmPosts != null && !travelAlarmPosts.isEmpty()) {
                mNoAlarmItemsTextView.setVisibility(View.GONE);
                mAlarmItemsRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showTitle(String message) {
        // The spinner closes and the generic error string is shown; the message argument is not
        // displayed.
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onItemClick(View view, int position) {
        // handle on item click
        if (postIdStore != null){
            // The post id reaches DetailsActivity through the shared ReaderState post id
            // field, not through intent extras. The position must lie within travelAlarmPosts.
            postIdStore.setPostId(travelAlarmPosts.get(position).getId().toString());
            // setPostId runs first, so the post id is already stored when DetailsActivity starts.
            ActivityLauncher.launch((AppCompatActivity) getActivity(), DetailsActivity.class, false);
        }

    }

    @Override
    protected DataProvider<HomePresenter> getPresenterProvider() {
        return presenterProvider;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, which showTravelAlarm checks; a second unbind
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
