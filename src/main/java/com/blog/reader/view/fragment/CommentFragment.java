/*
 * initViews reads the post id and parent comment id from the injected ReaderState and pre-fills
 * the name saved in SharedPreferences by an earlier submission. submitComment checks both fields
 * before it calls the presenter. On success, showCommentSubmitted saves the name, shows a toast
 * and returns to the post details; on failure, showTitle shows a snackbar. The host is expected to
 * be a DetailsActivity, which initViews casts to.
 */
package com.blog.reader.view.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.di.AppComponent;
import com.blog.reader.component.CommentFragmentComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.PostSearchModule;
import com.blog.reader.presenter2.PostSearchPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.contract.AlarmsView;
import com.blog.reader.view.navigation.FragmentNavigator;

/**
 * Comment form for a post. It sends the name, comment, post id and parent id to the presenter's
 * submitComment call.
 */
public final class CommentFragment extends BasePresenterFragment<PostSearchPresenter, AlarmsView>
        implements AlarmsView {
    @BindView(R.id.etName)
    EditText mNameEditText;
    @BindView(R.id.etComment)
    EditText mCommentEditText;
    // Inject dependencies
    @Inject
    ReaderState dataManager;
    @Inject
    SharedPreferences preferences;
    @Inject
    DataProvider<PostSearchPresenter> presenterProvider;

    /**
     * Null unless initViews finds a post id in ReaderState; it is passed to the presenter as is.
     */
    private String postId;
    private String parentId;

    public static CommentFragment newInstance() {
        return new CommentFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        // Lets this fragment take part in the options menu, which initViews also adjusts through
        // updateMenuForFragment.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void inject(AppComponent appComponent) {
        /** Setup injector component */
        CommentFragmentComponent.builder()
                .setApp(appComponent)
                .setModule(new PostSearchModule())
                .build()
                .inject(this);
    }

    @Override
    void initViews() {
        if (getActivity() != null) {
            // Only the logo hiding is guarded. The updateMenuForFragment cast below has no
            // instanceof check, so this screen expects a DetailsActivity host.
            if (getActivity() instanceof DetailsActivity) {
                ((DetailsActivity) getActivity()).getLogo().setVisibility(View.INVISIBLE);
            }

            if (dataManager != null) {
                // postId comes from the ReaderState post id and stays null if that is
                // unset.
                if (dataManager.getPostId() != null) {
                    postId = dataManager.getPostId();
                }
                if (dataManager.getParentCommentId() != null) {
                    parentId = dataManager.getParentCommentId();
                } else {
                    // "0" is used as the parent id when no parent comment id is stored.
                    parentId = "0";
                }

            }
        }
        ((DetailsActivity) getActivity()).updateMenuForFragment("commentFragment");
        // Runs after binding, so a saved name can be written into the name field.
        restoreUsername();
    }

    public boolean validateInput() {
        boolean valid = true;
        // Trimming makes whitespace-only input count as empty. For example, name "  " fails, shows
        // the empty-fields snackbar and returns false.
        if (mCommentEditText.getText().toString().trim().isEmpty()
                || mNameEditText.getText().toString().trim().isEmpty()) {
            ((BaseActivity) getActivity()).showSnackbar(getString(R.string.empty_fields_text), Snackbar.LENGTH_SHORT);
            valid = false;
        }
        return valid;
    }

    public void submitComment() {
        // Clear focus
        mCommentEditText.clearFocus();
        // Focus is cleared and the keyboard hidden before validation, so even a rejected submit
        // closes the keyboard.
        mNameEditText.clearFocus();
        // Hide keyboard
        DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());

        // With no presenter the method returns silently, and no spinner is shown.
        if (!validateInput() || presenter == null) {
            return;
        }
        // Show  progress bar.
        showLoading();
        presenter.submitComment(mNameEditText.getText().toString(), mCommentEditText.getText().toString(), postId, parentId);
    }

    /**
     * The name is saved only here, after the presenter reports that the comment was accepted.
     */
    @Override
    public void showCommentSubmitted() {
        // Save username to shared preferences
        saveUsername();
        // Dismiss  progress bar.
        dismissLoading();
        // The toast uses the application object from ReiseuhuApplication rather than the activity.
        Toast.makeText(ReiseuhuApplication.getComponent().getApplication(),
                R.string.text_comment_is_submitted, Toast.LENGTH_LONG).show();
        // Navigate to details
        FragmentNavigator.showItemDetailWithBack((AppCompatActivity) getActivity(), R.id.details_fragment, false);
    }

    /**
     * A failed submit closes the spinner and shows the no_post_match_text snackbar; the message
     * argument is not displayed.
     */
    @Override
    public void showTitle(String message) {
        // Dismiss  progress bar.
        dismissLoading();
        ((BaseActivity) getActivity()).showSnackbar(getString(R.string.no_post_match_text), Snackbar.LENGTH_SHORT);
    }

    @Override
    protected DataProvider<PostSearchPresenter> getPresenterProvider() {
        return presenterProvider;
    }


    /**
     * Restore username from prefs
     */
    private void restoreUsername(){
        // The contains check leaves the field untouched when no name has been saved yet, rather
        // than setting it to the default.
        if (preferences.contains("comment_username_key")) {
            // restore previous username
            mNameEditText.setText(preferences.getString("comment_username_key", ""));
        }
    }

    /**
     * Save username to prefs
     */
    private void saveUsername() {
        // An empty name field is never written, so an earlier saved name is kept.
        if (!TextUtils.isEmpty(mNameEditText.getText())){
            // update saved username
            preferences.edit().putString("comment_username_key", mNameEditText.getText().toString()).apply();
        }

    }


}
