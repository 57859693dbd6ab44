/*
 * Shows a single post: a header image one third of the screen tall, the post's HTML body in a
 * WebView, and a threaded comment list. In onResume it reads the post id from ReaderState and asks
 * the presenter for details. The result comes back through showSelectedPost, which fills the views
 * and sets dataLoaded so that later resumes do not request the post again until the view is
 * destroyed. Taps on a comment, the add-comment button and CommentEvents from the EventBus all
 * write a parent comment id into ReaderState and then navigate to the comments screen. The
 * fragment registers with the EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.blog.reader.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blog.reader.R;
import com.blog.reader.api.di.module.DetailsModule;
import com.blog.reader.component.ItemDetailFragmentComponent;
import com.blog.reader.adapters.CommentSectionRecyclerViewAdapter;
import com.blog.reader.adapters.helpers.StringCallback;
import com.blog.reader.adapters.helpers.WrappingLinearLayoutManager;
import com.blog.reader.data.ReaderState;
import com.blog.reader.di.AppComponent;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.model.CommentPlusIndent;
import com.blog.reader.model.eventbus.CommentEvent;
import com.blog.reader.model.recentpost.SelectedPost;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.CommentThreader;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.Logger;
import com.blog.reader.util.ResourceCallback;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.contract.SelectedPostView;
import com.blog.reader.view.navigation.FragmentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A fragment representing a single item detail screen.
 */
public final class ItemDetailFragment extends BasePresenterFragment<DetailsPresenter, SelectedPostView>
        implements StringCallback, SelectedPostView {

    /**
     * Tag used for the image-URL log line in showPost.
     */
    private static final String TAG = "UIT";
    /**
     * Key passed to the host activity so it can mark the matching menu entry as active.
     */
    private static final String ITEM_DETAIL_FRAGMENT = "itemDetailFragment";

    /**
     * Stays null until showSelectedPost receives a non-null result; showPost finishes the activity
     * when it is still null.
     */
    private SelectedPost selectedPost;

    // Content
    @BindView(R.id.content_linear_layout)
    LinearLayout mContentLinearLayout;

    @BindView(R.id.pic_image_view)
    ImageView mPicImageView;

    @BindView(R.id.comment_section_text_view)
    TextView mCommentSectionTextView;

    /**
     * Paused and resumed together with the fragment in onPause and onResume.
     */
    @BindView(R.id.html_item_web_view)
    WebView mHtmlItemWebView;

    @BindView(R.id.comment_section_recycler_view)
    RecyclerView mCommentSectionRecyclerView;

    @BindView(R.id.root_nested_scroll_view)
    NestedScrollView mRootNestedScrollView;

    @BindView(R.id.add_comment_button)
    Button mAddCommentButton;

    // String used to query Presenter for data
    private String itemId;

    private boolean needsReload = false;

    /**
     * Set by the first result and reset in onDestroyView, so a recreated view loads the post again
     * while a plain resume does not.
     */
    private boolean dataLoaded = false;

    // Keeps tabs on which item_list post within the posts list
    // the user has clicked on so the Presenter can retrieve the
    // relevant data using itemId below
    @Inject
    ReaderState postIdStore;

    /**
     * Handed to the base class through getPresenterProvider; filled by inject().
     */
    @Inject
    DataProvider<DetailsPresenter> presenterProvider;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ItemDetailFragment() {
    }

    public static ItemDetailFragment newInstance() {
        return new ItemDetailFragment();
    }

    /**
     * The id goes into the arguments bundle under the key "itemID"; onResume takes itemId from
     * postIdStore instead.
     */
    public static ItemDetailFragment newInstanceForItem(String id) {
        ItemDetailFragment fragment = new ItemDetailFragment();
        Bundle args = new Bundle();
        args.putString("itemID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_details, container, false);
        // Binding must happen before the view is returned, because onResume and showPost read
        // these fields.
        ButterKnife.bind(this, rootView);
        // Registers so that onCommentClick receives CommentEvents. This is paired with unregister
        // in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Shows the activity's logo only when the host is a DetailsActivity.
     */
    @Override
    void initViews() {
        if (getActivity() != null && getActivity() instanceof DetailsActivity) {
            ((DetailsActivity) getActivity()).getLogo().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no post id there is nothing to load, so the screen closes instead of showing an
        // empty post.
        if (postIdStore.getPostId() == null) {
            getActivity().finish();
            return;
        }

        // Mark the correct menu item_list as active
        ((DetailsActivity) getActivity()).updateMenuForFragment(ITEM_DETAIL_FRAGMENT);

        // Constructing Toolbar
        DisplayUtils.configureActivity((android.support.v7.app.AppCompatActivity) getActivity());

        // Requests data only once per view, and only after the base class has supplied a
        // presenter. itemId is refreshed from the store only when the host is a DetailsActivity;
        // otherwise it keeps its earlier value.
        if (!dataLoaded && presenter != null) {
            if (getActivity() instanceof DetailsActivity) {
                itemId = postIdStore.getPostId();
            }
            // Data request
            presenter.loadDetails(itemId);

            // Run show loading placeholder logic
            showLoading();
        }

        // Returns to the top and restarts the WebView that onPause paused; if the bound views are
        // gone, the activity is closed.
        if (mRootNestedScrollView != null && mHtmlItemWebView != null) {
            mRootNestedScrollView.fullScroll(View.FOCUS_UP);
            mHtmlItemWebView.onResume();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Stops the WebView's work while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mHtmlItemWebView != null) {
            mHtmlItemWebView.onPause();
        }
    }

    /**
     * Builds the component from the app component and a new DetailsModule, which fills postIdStore
     * and presenterProvider.
     */
    @Override
    protected void inject(AppComponent component) {
        ItemDetailFragmentComponent
                .builder()
                .setApp(component)
                .setModule(new DetailsModule())
                .build()
                .injectItemDetail(this);
    }

    /**
     * Needs both the selected post and its Post object, plus the image, scroll and comment-count
     * views; if any is missing, the activity finishes instead of showing a partial post.
     */
    private void showPost() {
        if (selectedPost != null && selectedPost.getPost() != null)  {

            if (mPicImageView != null && mRootNestedScrollView != null &&
                    mCommentSectionTextView != null) {
                // Sizing comes before the image request so the image loads into its final height.
                resizePicImage();

                // Load full sized image
                if (selectedPost.getPost() != null &&
                        selectedPost.getPost().getThumbnailImages() != null &&
                        selectedPost.getPost().getThumbnailImages().getFull() != null &&
                        selectedPost.getPost().getThumbnailImages().getFull().getUrl() != null) {
                    String url = selectedPost.getPost().getThumbnailImages().getFull().getUrl();
                    Logger.logTagged(TAG, "ItemDetailFragment fetchData() | url = " + url);

                    // The content is made visible from either callback, so the post body appears
                    // once the image is ready or has been cleared. A cleared image falls back to a
                    // black fill, and a successful load fades in over 500 ms.
                    ImageHelper.loadImage(getContext(), url, new ResourceCallback() {
                                @Override
                                public void onCleared() {
                                    // Remove existing bitmap if exists
                                    mPicImageView.setImageResource(android.R.color.black);
                                    mContentLinearLayout.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource) {
                                    mContentLinearLayout.setVisibility(View.VISIBLE);
                                }
                            }).crossFade(500).into(mPicImageView);
                } else {
                    // With no usable image URL, the black fill is shown and the content is
                    // revealed at once.
                    mPicImageView.setImageResource(android.R.color.black);
                    mContentLinearLayout.setVisibility(View.VISIBLE);
                }

                // HTML content
                loadHtmlContent();

                // Post comments
                loadComments();

                // Taking focus on the scroll view and scrolling up keeps the page at the top
                // instead of jumping to the WebView or the comment list.
                mRootNestedScrollView.requestFocus();
                mRootNestedScrollView.fullScroll(View.FOCUS_UP);
            }  else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }

    /**
     * The height is the screen height divided by three, so a 1920 px tall screen gives a 640 px
     * image; the width is left unchanged. requestLayout makes the new height take effect.
     */
    private void resizePicImage() {
        // Set image to be 1/3rd of screen
        ViewGroup.LayoutParams params = mPicImageView.getLayoutParams();
        params.height = DisplayUtils.getScreenHeight((android.support.v7.app.AppCompatActivity) getActivity()) / 3;
        mPicImageView.requestLayout();
    }

    /**
     * Does nothing when the post has no content, which leaves the WebView hidden.
     */
    private void loadHtmlContent() {
        if (mHtmlItemWebView != null && selectedPost.getPost().getContent() != null) {
            mHtmlItemWebView.setVisibility(View.VISIBLE);
            WebSettings webSettings = mHtmlItemWebView.getSettings();
            webSettings.setDefaultTextEncodingName("UTF-8");

            // Only on KitKat does the code use a wide viewport and clear the cache; every other
            // version uses overview mode instead.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                webSettings.setUseWideViewPort(true);
                mHtmlItemWebView.clearCache(true);
            } else{
                webSettings.setLoadWithOverviewMode(true);
            }
            // JavaScript is enabled for the post HTML, and a default WebChromeClient is attached.
            webSettings.setJavaScriptEnabled(true);
            mHtmlItemWebView.setWebChromeClient(new WebChromeClient());
            mHtmlItemWebView.setHorizontalScrollBarEnabled(true);

            // Load content
            mHtmlItemWebView.loadDataWithBaseURL(null, selectedPost.getPost().
                    getContent(), "text/html; charset=utf-8", "UTF-8", null);

            // Open links in an external viewer
            mHtmlItemWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    if (mAddCommentButton != null) {
                        mAddCommentButton.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            });
        }
    }

    private void loadComments() {
        if (mCommentSectionRecyclerView != null) {
            // Comment section text
            Integer commentCount = selectedPost.getPost().getCommentCount();
            if (commentCount == 1) {
                mCommentSectionTextView.setText(
                        String.format(getResources().getString(R.string.one_comment_text), commentCount));
            } else {
                mCommentSectionTextView.setText(
                        String.format(getResources().getString(R.string.many_comment_text), commentCount));
            }

            // Comment section
            if (selectedPost.getPost().getComments() != null &&
                    !selectedPost.getPost().getComments().isEmpty()) {
                // CommentThreader first arranges the flat comment list into threads, then
                // indentComments turns the result into CommentPlusIndent items for the adapter.
                List threaded =
                        CommentThreader.
                                threadComments((ArrayList) selectedPost.getPost().getComments());

                ArrayList<CommentPlusIndent> indented = CommentThreader.indentComments(threaded);
                // The adapter gets this fragment as its StringCallback, so taps inside the list
                // arrive in onValue.
                CommentSectionRecyclerViewAdapter adapter =
                        new CommentSectionRecyclerViewAdapter(indented, this);

                // The wrapping layout manager sizes the list for display inside the nested scroll
                // view.
                mCommentSectionRecyclerView.setHasFixedSize(true);
                mCommentSectionRecyclerView.setLayoutManager(
                        new WrappingLinearLayoutManager(getActivity()));
                mCommentSectionRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * A null result leaves the previous post in place, but loading is still dismissed and
     * dataLoaded is still set, so the request is not repeated on resume.
     */
    @Override
    public void showSelectedPost(SelectedPost result) {
        if (result != null) {
            selectedPost = result;
            showPost();
        }

        dismissLoading();
        if (mRootNestedScrollView != null) {
            mRootNestedScrollView.smoothScrollTo(0, 0);
        }

        dataLoaded = true;
    }

    /**
     * The message text is not shown; a fixed "no matching post" snackbar appears instead, and the
     * host must be a BaseActivity.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.no_post_match_text), -1);
    }

    /**
     * Callback for when the comment adapter needs to do an action
     *
     * @param value the type of action it needs to do
     */
    @Override
    public void onValue(String value) {
        // The comments screen reads the parent comment id from ReaderState, so the id has to be
        // stored before navigating.
        postIdStore.setParentCommentId(value); // Only using value to indicate which action should be performed,
        FragmentNavigator.showComments((android.support.v7.app.AppCompatActivity) getActivity(), R.id.details_fragment, false);
    }


    /**
     * Method for adding a comment
     */

    @OnClick(R.id.add_comment_button)
    public void onClick() {
        // Clicks before any post id has been loaded are ignored. A null parent id means a new
        // top-level comment.
        if (itemId != null && postIdStore != null) {
            postIdStore.setParentCommentId(null);
            FragmentNavigator.showComments((android.support.v7.app.AppCompatActivity) getActivity(), R.id.details_fragment, false);
        }
    }

    /**
     * Delivered by the EventBus while this view is registered; the event's id becomes the parent
     * of the comment to write.
     */
    @Subscribe
    public void onCommentClick(CommentEvent event) {
        postIdStore.setParentCommentId(event.getId());
        FragmentNavigator.showComments((android.support.v7.app.AppCompatActivity) getActivity(), R.id.details_fragment, false);
    }

    /**
     * Unregistering matches the registration in onCreateView, and clearing dataLoaded makes the
     * next view load the post again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        dataLoaded = false;
    }

    /**
     * Supplies the injected provider the base class uses to obtain the DetailsPresenter.
     */
    @Override
    protected DataProvider<DetailsPresenter> getPresenterProvider() {
        return presenterProvider;
    }
}
