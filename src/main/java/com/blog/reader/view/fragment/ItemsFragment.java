/*
 * Keeps a post list in step with the shared ReaderState repository and the AlarmComponent filter
 * settings, with a presenter doing the loading. Views are bound in onCreateView and the list is
 * prepared in initViews. Each onResume then sets the loading state, tip card, filter bar and
 * adapter, in that order. Presenter callbacks from the RecentPostView contract build a new adapter
 * over the delivered posts and stop the spinners. One click handler routes the bound views to the
 * filter, alarm or details screens, clears a search, or asks the presenter to create an alarm.
 */
package com.blog.reader.view.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.api.module.ItemModule;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.ItemsComponent;
import com.blog.reader.adapters.ItemsRecyclerViewAdapter;
import com.blog.reader.adapters.helpers.RecyclerTouchListener;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.model.recentpost.RecentPost;
import com.blog.reader.presenter2.PostListPresenter;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.Logger;
import com.blog.reader.util.TravelAlarmStore;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.activity.SearchFiltersActivity;
import com.blog.reader.view.activity.SplashScreenActivityMvp;
import com.blog.reader.view.contract.RecentPostView;
import com.blog.reader.view.navigation.ActivityLauncher;

/**
 * Post list screen. It shows the search result when the repository holds one and the
 * latest feed otherwise, with a filter summary bar and an alarm tip card above the list.
 */
public final class ItemsFragment
    extends BasePresenterFragment<PostListPresenter, RecentPostView>
    implements SwipeRefreshLayout.OnRefreshListener, RecyclerTouchListener.OnItemClickListener,
    RecentPostView {
    @BindView(R.id.rvBlogPosts)
    RecyclerView mPostsRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.search_image_view)
    ImageView mSearchImageView;
    @BindView(R.id.filters_text_view)
    TextView mFiltersTextView;
    @BindView(R.id.more_filters_text_view)
    TextView mMoreFiltersTextView;
    @BindView(R.id.filters_relative_layout)
    RelativeLayout mFiltersRelativeLayout;
    @BindView(R.id.alarm_image_view)
    ImageView mAlarmImageView;
    @BindView(R.id.tip_image_view)
    ImageView mTipImageView;
    @BindView(R.id.tip_main_message_text_view)
    TextView mTipMainMessageTextView;
    @BindView(R.id.tip_create_alarm_button)
    Button mTipCreateAlarmButton;
    @BindView(R.id.tip_dont_create_alarm_button)
    Button mTipDontCreateAlarmButton;
    @BindView(R.id.two_buttons_layout)
    LinearLayout mTwoButtonsLayout;
    @BindView(R.id.tip_note_text_view)
    TextView mTipNoteTextView;
    @BindView(R.id.tip_go_to_alarms_button)
    Button mTipGoToAlarmsButton;
    @BindView(R.id.close_tip_image_view)
    ImageView mCloseTipImageView;
    @BindView(R.id.tip_root_linear_layout)
    LinearLayout mTipRootLinearLayout;
    @Inject
    AlarmComponent filterSettings;
    @Inject
    SharedPreferences preferences;
    @Inject
    ReiseuhuApplication application;
    @Inject
    ReaderState repository;
    /**
     * Returned by getPresenterProvider. The presenter it yields is the inherited presenter field,
     * which every use below checks for null first.
     */
    @Inject
    DataProvider<PostListPresenter> presenterProvider;
    /**
     * Latest feed, read from the repository or delivered by showRecentPostWithTitle; onSearchClick
     * redisplays it after a search is cleared, without reloading.
     */
    private RecentPost feedPosts;
    /**
     * Current search list; null means the feed is shown, and onRefresh allows pull-to-refresh only
     * in that case.
     */
    private RecentPost searchPosts;
    private LinearLayoutManager layoutManager;
    private ItemsRecyclerViewAdapter adapter;
    /**
     * Returned by the binding in onCreateView and used by onDestroyView, after which the bound
     * view fields are null; several callbacks below check views for null for that reason.
     */
    Unbinder unbinder;

    /**
     * Set once the end-of-list snackbar has been shown, so repeated scroll callbacks show it only
     * once; the three load result callbacks reset it.
     */
    private boolean noMorePostsShown = false;
    /**
     * Set when the user hides the tip card, so updateTipVisibility keeps it hidden on later
     * resumes; onSearchClick resets it when it clears the search.
     */
    private boolean tipDismissed = false;

    public static ItemsFragment newInstance() {
        return new ItemsFragment();
    }

    @Override
    protected DataProvider<PostListPresenter> getPresenterProvider() {
        return presenterProvider;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_items, container, false);
        // Binding assigns every @BindView field and attaches the click handlers; the returned
        // Unbinder must be kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inject(final AppComponent appComponent) {
        // Builds a component with a new ItemModule and fills the @Inject fields of this fragment.
        ItemsComponent.builder()
            .setAppComponent(appComponent)
            .setModule(new ItemModule())
            .build()
            .injectItems(this);
    }

    @Override
    void initViews() {
        // Without the repository or the list views nothing can be shown, so the splash screen is
        // launched instead.
        if (repository == null || mPostsRecyclerView == null || mSwipeRefreshLayout == null) {
            ActivityLauncher.launch((AppCompatActivity) getActivity(), SplashScreenActivityMvp.class, true);
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
            mPostsRecyclerView.setHasFixedSize(true);
            mPostsRecyclerView.setLayoutManager(layoutManager);
            // A single touch listener serves the whole list and reports taps to onItemClick with
            // the tapped position.
            mPostsRecyclerView.addOnItemTouchListener(
                new RecyclerTouchListener(getActivity(), this));
            mSwipeRefreshLayout.setOnRefreshListener(this);
            // Both lists are cached here, but setupPostsAdapter reads them again from the
            // repository before building an adapter.
            feedPosts = repository.getLatestPost();
            searchPosts = repository.getSearchResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logTagged("API", "ItemsFragment onResume()");
        // Presenter and repository come from injection; every step below needs at least one of
        // them.
        if (presenter != null && repository != null) {
            setupScrollListener();
            // Matches the spinner to any load the repository reports as still running.
            if (repository.isLoading()) {
                showLoading();
            } else {
                dismissLoading();
            }
            // The tip and filter bar are set before the adapter, and all three read the same
            // search result.
            updateTipVisibility();
            updateFilterViews();
            setupPostsAdapter();
        }
    }

    private void updateFilterViews() {
        // The alarm icon uses its new variant while the stored new-alarm flag is set.
        if (TravelAlarmStore.hasNewAlarmFlag(preferences)) {
            setAlarmIcon(R.drawable.ic_alarm_new_blue);
        } else {
            setAlarmIcon(R.drawable.ic_notification_blue);
        }
        // A null search result means no search is active: a magnifier icon and blank filter texts.
        // Otherwise the icon becomes a clear button.
        if (repository.getSearchResult() == null) {
            mSearchImageView.setImageResource(R.drawable.ic_search_blue);
            mFiltersTextView.setText("");
            mMoreFiltersTextView.setText("");
        } else {
            mSearchImageView.setImageResource(R.drawable.ic_x_orange);
            mFiltersTextView.setText(filterSettings.getFilterSummary());
            // Once laid out, list the filters cut off by the ellipsized summary line
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getLayout() is null until the view has been laid out, hence the 500 ms
                    // delay, and the view is null once the screen has been left. Example: if line
                    // 0 is cut at index 12, the first 12 characters are the visible part, and the
                    // rest of the filter list is described on the second line.
                    if (mFiltersTextView == null || mFiltersTextView.getLayout() == null) {
                        return;
                    }
                    final String visibleFilters = (String) mFiltersTextView
                        .getText().subSequence(0, mFiltersTextView.getLayout().getEllipsisStart(0));
                    if (visibleFilters.isEmpty()) {
                        mMoreFiltersTextView.setText("");
                    } else {
                        // The helper works from the total filter count and the visible text; an
                        // empty result leaves the second line blank.
                        final String hiddenFilterCount = TravelAlarmStore.getRemainingSlots(filterSettings.getFilterCount(), visibleFilters);
                        if (hiddenFilterCount.isEmpty()) {
                            mMoreFiltersTextView.setText("");
                        } else {
                            mMoreFiltersTextView.setText(String.format(getString(R.string.text_filters_pattern), hiddenFilterCount));
                        }
                    }
                }
            }, 500);
        }
    }

    private void updateTipVisibility() {
        // The tip needs an active search with at least one query, and it must not have been
        // dismissed.
        if (repository.getSearchResult() == null || !filterSettings.hasAnySearchQuery() || tipDismissed) {
            mTipRootLinearLayout.setVisibility(View.GONE);
        } else {
            mTipRootLinearLayout.setVisibility(View.VISIBLE);
            // The four query parts give the name an alarm for this search would have, so an
            // existing alarm with that name can be detected.
            final String[] alarmFilters = new String[]{
                filterSettings.getDepartureQuery(),
                filterSettings.getDestinationQuery(),
                filterSettings.getPriceQuery(),
                filterSettings.getDateQuery()
            };
            final String newAlarmName = TravelAlarmStore.describeAlarmFilters(ReiseuhuApplication.getComponent().getContext(), alarmFilters);
            // Example: with 5 stored alarms the count check is true and the card hides, as it does
            // when an alarm with the same name already exists.
            if (TravelAlarmStore.countTravelAlarms(preferences) > 4 || TravelAlarmStore.containsAlarmNamed(filterSettings.getTravelAlarms(), newAlarmName)) {
                mTipRootLinearLayout.setVisibility(View.GONE);
            } else {
                // Once an alarm has been created, the card shows the confirmation variant instead
                // of offering to create one again.
                if (filterSettings.isAlarmCreated()) {
                    showAlarmCreatedTip();
                } else {
                    showCreateAlarmTip();
                }
            }
        }
    }

    /**
     * Offer variant: the yes/no buttons and the note are shown and the alarms button is hidden.
     * Each variant sets every child it uses, so switching either way leaves nothing stale.
     */
    private void showCreateAlarmTip() {
        mTipMainMessageTextView.setText(R.string.text_tip_main_message);
        mTipImageView.setImageResource(R.drawable.ic_light_bulb);
        mTwoButtonsLayout.setVisibility(View.VISIBLE);
        mTipGoToAlarmsButton.setVisibility(View.GONE);
        mTipNoteTextView.setText(R.string.text_tip_note);
        mTipNoteTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Confirmation variant: a check mark, no yes/no buttons and no note, and a single button to
     * the alarm list.
     */
    private void showAlarmCreatedTip() {
        mTipMainMessageTextView.setText(R.string.text_tip_alarm_created);
        mTipImageView.setImageResource(R.drawable.ic_checkmark);
        mTwoButtonsLayout.setVisibility(View.GONE);
        mTipGoToAlarmsButton.setVisibility(View.VISIBLE);
        mTipNoteTextView.setVisibility(View.GONE);
    }

    /**
     * The adapter is built once, from the search result first, then the latest feed. With
     * neither, page 0 is requested and a presenter callback fills the list. Later calls rebuild it
     * only while a reload is flagged.
     */
    private void setupPostsAdapter() {
        if (adapter == null) {
            if (repository.getSearchResult() != null) {
                searchPosts = repository.getSearchResult();
                adapter = new ItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), searchPosts);
                mPostsRecyclerView.setAdapter(adapter);
                // A stored non-zero scroll position overrides the last visible position.
                mPostsRecyclerView.scrollToPosition(repository.getLastVisiblePosition());
                if (filterSettings.getScrollPosition() != 0) {
                    mPostsRecyclerView.scrollToPosition(filterSettings.getScrollPosition());
                }
            } else if (repository.getLatestPost() != null) {
                feedPosts = repository.getLatestPost();
                adapter = new ItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), feedPosts);
                mPostsRecyclerView.setAdapter(adapter);
                mPostsRecyclerView.scrollToPosition(repository.getLastVisiblePosition());
                if (filterSettings.getScrollPosition() != 0) {
                    mPostsRecyclerView.scrollToPosition(filterSettings.getScrollPosition());
                }
            } else if (presenter != null) {
                showLoading();
                // The spinner stays visible until a presenter callback dismisses it.
                presenter.loadPage(0);
            }
        } else {
            // Without the flag the existing adapter and its scroll position are kept across
            // resumes.
            if (filterSettings.isSearchChanged()) {
                if (repository.getSearchResult() != null) {
                    searchPosts = repository.getSearchResult();
                    adapter = new ItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), searchPosts);
                    mPostsRecyclerView.setAdapter(adapter);
                    mPostsRecyclerView.scrollToPosition(repository.getLastVisiblePosition());
                    if (filterSettings.getScrollPosition() != 0) {
                        mPostsRecyclerView.scrollToPosition(filterSettings.getScrollPosition());
                    }
                    // Only the search branch clears the reload flag.
                    filterSettings.setSearchChanged(false);
                } else if (repository.getLatestPost() != null) {
                    // The search is gone, so the cached search list is dropped; onRefresh then
                    // allows pull-to-refresh again.
                    searchPosts = null;
                    feedPosts = repository.getLatestPost();
                    adapter = new ItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), feedPosts);
                    mPostsRecyclerView.setAdapter(adapter);
                    mPostsRecyclerView.scrollToPosition(repository.getLastVisiblePosition());
                    if (filterSettings.getScrollPosition() != 0) {
                        mPostsRecyclerView.scrollToPosition(filterSettings.getScrollPosition());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Otherwise a running spinner would still show when the screen returns; onResume sets it
        // again from the repository's loading flag.
        dismissLoading();
    }

    // Hands scroll changes to the presenter so it can load further posts. Runs on every resume,
    // so the listener of an earlier resume is removed first.
    public void setupScrollListener() {
        if (mPostsRecyclerView != null && layoutManager != null && presenter != null) {
            mPostsRecyclerView.clearOnScrollListeners();
            mPostsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Scroll events are ignored during a load, so a new page is requested only
                    // once the current one has finished.
                    if (!isLoading()) {
                        String filterSummary = filterSettings.getFilterSummary();
                        presenter.handleScrollChange(layoutManager, filterSummary);
                    }
                }
            });
        }
    }

    @OnClick({R.id.search_image_view, R.id.filters_relative_layout, R.id.alarm_image_view, R.id.tip_create_alarm_button, R.id.tip_dont_create_alarm_button, R.id.tip_go_to_alarms_button, R.id.close_tip_image_view})
    public void onViewClicked(View view) {
        // Each bound id reaches here through the binding's click listeners. The three ways to
        // close the tip all set tipDismissed, so the next onResume keeps it hidden.
        switch (view.getId()) {
            case R.id.search_image_view:
                onSearchClick();
                break;
            case R.id.filters_relative_layout:
                ActivityLauncher.launch((AppCompatActivity) getActivity(), SearchFiltersActivity.class, false);
                break;
            case R.id.alarm_image_view:
                ActivityLauncher.launch((AppCompatActivity) getActivity(), AlarmActivity.class, false);
                break;
            case R.id.tip_create_alarm_button:
                onCreateAlarmClick();
                break;
            case R.id.tip_dont_create_alarm_button:
                tipDismissed = true;
                mTipRootLinearLayout.setVisibility(View.GONE);
                break;
            case R.id.close_tip_image_view:
                tipDismissed = true;
                mTipRootLinearLayout.setVisibility(View.GONE);
                break;
            case R.id.tip_go_to_alarms_button:
                tipDismissed = true;
                mTipRootLinearLayout.setVisibility(View.GONE);
                ActivityLauncher.launch((AppCompatActivity) getActivity(), AlarmActivity.class, false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the feed: with a search shown, or no presenter, the spinner
        // is just stopped. A refresh asks for page 1, while the first load asks for page 0.
        if (presenter == null || searchPosts != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            showLoading();
            if (searchPosts == null) {
                presenter.loadPage(1);
            }
        }
    }

    private void onCreateAlarmClick() {
        if (presenter != null) {
            showLoading();
            presenter.createTravelAlarm();
        }
    }

    private void onSearchClick() {
        // The icon acts as a toggle. With no search shown it opens the filter screen; otherwise it
        // clears the search from this view, the repository and the filter settings.
        if (repository.getSearchResult() == null || searchPosts == null) {
            ActivityLauncher.launch((AppCompatActivity) getActivity(), SearchFiltersActivity.class, false);
        } else if (repository != null && presenter != null) {
            searchPosts = null;
            repository.setSearchResult(null);
            filterSettings.clearSearch();
            // The cached feed is shown again from the top when there is one; only without it is
            // page 0 requested.
            if (feedPosts == null) {
                showLoading();
                presenter.loadPage(0);
            } else {
                adapter = new ItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), feedPosts);
                mPostsRecyclerView.setAdapter(adapter);
                mPostsRecyclerView.scrollToPosition(0);
            }
            // Resetting the dismissal lets a later search show the tip again; updateFilterViews
            // then restores the magnifier icon and blank filter texts.
            tipDismissed = false;
            updateFilterViews();
            mTipRootLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final View view, final int position) {
        // Cancel the current service
        if (presenter != null) {
            // Any pending load is cancelled and its spinners stopped before leaving for the
            // details screen.
            presenter.cancelCurrentCall();
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
        if (repository != null) {
            // The position is read from the list the adapter was built on: searchPosts while a
            // search result exists, feedPosts otherwise. The post id goes to setPostId before
            // DetailsActivity opens. A position outside the list shows a generic error snackbar
            // instead.
            if (repository.getSearchResult() != null) {
                try {
                    repository.setPostId(searchPosts.getPosts().get(position).getId().toString());
                    ActivityLauncher.launch((AppCompatActivity) getActivity(), DetailsActivity.class, false);
                } catch (final IndexOutOfBoundsException exception) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), Snackbar.LENGTH_SHORT);
                    }
                }
            } else if (repository.getLatestPost() != null) {
                try {
                    repository.setPostId(feedPosts.getPosts().get(position).getId().toString());
                    ActivityLauncher.launch((AppCompatActivity) getActivity(), DetailsActivity.class, false);
                } catch (final IndexOutOfBoundsException exception) {
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), Snackbar.LENGTH_SHORT);
                    }
                }
            }
        }
    }

    @Override
    public void showRecentPostWithTitle(RecentPost feedPosts, String title) {
        DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
        dismissLoading();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A non-empty title is shown as a snackbar and the list stays as it was; only an empty
        // title with posts replaces the feed adapter.
        if (!title.isEmpty()) {
            ((BaseActivity) getActivity()).showSnackbar(title, Snackbar.LENGTH_SHORT);
        } else if (mPostsRecyclerView != null && feedPosts != null) {
            // The delivered posts become the cached feed, so a search cleared later can show them
            // without a reload.
            this.feedPosts = feedPosts;
            Logger.logTagged("UIT", "onGetPostsSuccess() | FEED mRecentPosts.getPosts().size() = " + this.feedPosts.getPosts().size());

            adapter = new ItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), this.feedPosts);
            mPostsRecyclerView.setAdapter(adapter);
            mPostsRecyclerView.scrollToPosition(repository.getLastVisiblePosition());
        }
        noMorePostsShown = false;
    }

    @Override
    public void showTitle(final String title) {
        dismissLoading();
        DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // getString throws IllegalStateException once the fragment is detached; in that case the
        // message is only logged.
        try {
            ((BaseActivity) getActivity()).showSnackbar(getString(R.string.something_went_wrong_text), Snackbar.LENGTH_SHORT);
        } catch (IllegalStateException exception) {
            Logger.logTagged("RSHU", "" + exception.getMessage());
        }
        noMorePostsShown = false;
    }

    @Override
    public void showRecentPost(RecentPost recentPost) {
        dismissLoading();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
        // The result replaces the search list, not the feed, so onRefresh afterwards only stops
        // the spinner.
        if (recentPost != null) {
            this.searchPosts = recentPost;
            adapter = new ItemsRecyclerViewAdapter((AppCompatActivity) getActivity(), this.searchPosts);
            mPostsRecyclerView.setAdapter(adapter);
            mPostsRecyclerView.scrollToPosition(repository.getLastVisiblePosition());
        }
        noMorePostsShown = false;
    }

    @Override
    public void showAlarmCreated() {
        dismissLoading();
        // After the presenter creates the alarm, the card switches to its confirmation variant and
        // the alarm icon is read again from the new-alarm flag.
        showAlarmCreatedTip();
        updateFilterViews();
    }

    @Override
    public void showMessage(final String message) {
        dismissLoading();
        ((BaseActivity) getActivity()).showGenericError(message);
    }

    @Override
    public void showLoadingMore() {
        showLoading();
    }

    @Override
    public void showNoMorePosts() {
        dismissLoading();
        if (!noMorePostsShown) {
            noMorePostsShown = true;
            ((BaseActivity) getActivity()).showSnackbar(getString(R.string.no_more_posts_text), Snackbar.LENGTH_SHORT);
        }
    }

    public void setAlarmIcon(final int resId) {
        // The icon can be updated after onDestroyView has unbound the views, when this field is
        // null.
        if (mAlarmImageView != null) {
            mAlarmImageView.setImageResource(resId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Bound views are released last; the view fields stay null until onCreateView binds them
        // again.
        unbinder.unbind();
    }
}
