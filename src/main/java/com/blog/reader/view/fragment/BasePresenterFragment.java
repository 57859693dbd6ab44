package com.blog.reader.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.R;
import com.blog.reader.data.ReaderState;
import com.blog.reader.di.AppComponent;
import com.blog.reader.presenter2.BasePresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.loader.ProviderLoader;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.FragmentAnalytics;
import com.blog.reader.util.Logger;
import com.blog.reader.view.activity.BaseActivity;
import com.blog.reader.view.activity.MainActivity;
import com.blog.reader.view.dialog.LoadingDialog;
import com.google.android.gms.analytics.Tracker;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base presenter fragment that uses presenters for the MVP layers.
 */
public abstract class BasePresenterFragment<P extends BasePresenter<V>, V>
    extends Fragment implements LoaderManager.LoaderCallbacks<P> {

  /**
   * Set by onLoadFinished and cleared by onLoaderReset. It stays null until the loader delivers.
   */
  protected P presenter;

  ReaderState readerState;

  /**
   * Set in onStart when no presenter has arrived yet. onLoadFinished clears it with compareAndSet,
   * so the view is attached only once for that start.
   */
  private final AtomicBoolean pendingAttach = new AtomicBoolean(false);

  /**
   * True on first creation, so the first attach tells the presenter it is loading. It is cleared
   * after that attach and saved across recreation.
   */
  private boolean recreating;

  private int loaderId;
  private LoadingDialog loadingDialog;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no saved state this is a fresh fragment, so it counts as recreating.
    recreating = savedInstanceState == null || savedInstanceState.getBoolean("recreation_state");
    // A restored fragment reuses its saved loader id, so the LoaderManager returns the same loader
    // and presenter. Fresh fragments take the next value from the shared counter.
    loaderId = savedInstanceState == null
        ? BaseActivity.loaderIdCounter.incrementAndGet()
        : savedInstanceState.getInt("loader_id_state");
    // Injection happens in onCreate, before any view or loader callback reads the injected fields.
    injectDependencies();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // forceLoad asks the loader to load again, even when initLoader returned an existing one.
    getActivity().getSupportLoaderManager()
        .initLoader(loaderId, null, this)
        .forceLoad();

  }

  private void injectDependencies() {
    inject(ReiseuhuApplication.getComponent());
  }


  @Override
  public void onStart() {
    super.onStart();
    // The presenter has not been delivered yet, so onLoadFinished will attach the view when it
    // arrives.
    if (presenter == null) {
      pendingAttach.set(true);// If we do not set the pending flag, even when the presenter has finished
      // calling onLoadFinished() and is ready, we will not attachView() to it.
    } else {
      attachPresenter();
      sendAnalyticsEvent();
      DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());

      // Each start with a presenter builds a fresh dialog, replacing any earlier instance.
      loadingDialog = LoadingDialog.newInstance(R.string.loading_text, R.string.please_wait_text);
    }
  }

  private void attachPresenter() {
    assert presenter != null;
    // Subclasses must implement V. This cast is unchecked, so a mismatch is not caught here.
    presenter.attachView((V) this);
    // Only the first attach after creation passes true. Later attaches pass false.
    presenter.onStart(recreating);
    recreating = false;
  }

  @Override
  public void onPause() {
    if (presenter != null) {
      presenter.onStop();
      presenter.detachView();
    }
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("recreation_state", recreating);
    outState.putInt("loader_id_state", loaderId);
  }

  /**
   * Child classes must override this to inject their own dependencies.
   *
   * @param component The Dagger2 component of the application.
   */
  protected abstract void inject(AppComponent component);

  /**
   * Sets up the views once they have been created.
   */
  abstract void initViews();


  @Override
  public final Loader<P> onCreateLoader(int id, Bundle args) {
    return new ProviderLoader<>(getActivity(), getPresenterProvider());
  }

  protected abstract DataProvider<P> getPresenterProvider();

  @Override
  public final void onLoadFinished(Loader<P> loader, P data) {
    this.presenter = data;
    // If onStart ran without a presenter, it runs again now to attach it and do its start work.
    // Otherwise onStart has already attached it.
    if (pendingAttach.compareAndSet(true, false)) {
      onStart();
    }
  }

  @Override
  public final void onLoaderReset(Loader<P> loader) {
    this.presenter = null;
  }

  public void sendAnalyticsEvent() {
    Tracker tracker = ((BaseActivity) getActivity()).getTracker();
    // Fragments matching none of the branches send an empty category with value 0.
    String category = "";
    long value = 0;

    if (this instanceof CommentFragment) {
      if (readerState != null && readerState.getPostId() != null) {
        category = "Comment | User has intention to comment on offer: ";
        // Long.parseLong throws NumberFormatException if the post id is not a whole number.
        value = Long.parseLong(readerState.getPostId());
      }
    } else if (this instanceof ItemDetailFragment) {
      if (readerState != null && readerState.getPostId() != null) {
        category = "Offer detail | Offer that is opened: ";
        value = Long.parseLong(readerState.getPostId());
      }

    } else if (this instanceof ItemsFragment) {
      category = "Home | Offers list Tab";
    } else if (this instanceof FormFragment) {
      category = "Home | Form Tab";
    }
    Logger.logTagged("ANYL", "setEvent() | fragment = " + category + "; value = " + value);
    FragmentAnalytics.trackFragmentOpened(tracker, category, value);
  }

  // for the two main fragments use the activity loading view (ItemsFragment in MainNoTabsActivity
  // uses its own dialog)
  public void showLoading() {
    if ((this instanceof FormFragment || this instanceof ItemsFragment) && getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).showLoadingDialog();
    } else {
      if (loadingDialog == null){
        loadingDialog = LoadingDialog.newInstance(R.string.loading_text, R.string.please_wait_text);
      }

      if (!loadingDialog.isVisible()) {
        loadingDialog.show(getActivity().getSupportFragmentManager(), "loadingDialog");
      }
    }
  }

  public void dismissLoading() {
    // If the activity is gone or is not MainActivity, the main fragments fall through to the
    // dialog branch below.
    if ((this instanceof FormFragment || this instanceof ItemsFragment) && getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).dismissLoadingDialog();
    } else {
      // An IllegalStateException from dismiss is logged and swallowed rather than passed to the
      // caller.
      try {
        // A shown dialog has its fragment manager, before the show's transaction runs too.
        if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
          Logger.logTagged("RSHU", "dismissLoading() | mLoadingDialog != null && mLoadingDialog.getFragmentManager() != null is TRUE");
          loadingDialog.dismiss();
        } else {
          Logger.logTagged("RSHU", "dismissLoading() | mLoadingDialog != null && mLoadingDialog.getFragmentManager() != null is FALSE");
        }
      } catch (IllegalStateException e) {
        Logger.logTagged("RSHU", "dismissLoading() | error = " + e.getMessage());
      }
    }
  }

  public boolean isLoading() {
    boolean isLoading = false;
    if ((this instanceof FormFragment || this instanceof ItemsFragment) && getActivity() instanceof MainActivity) {
      isLoading = ((MainActivity) getActivity()).isLoadingDialogShowing();
    } else {
      if (loadingDialog != null && loadingDialog.isAdded() && loadingDialog.isVisible()) {
        isLoading = true;
      }

    }

    return isLoading;
  }


  public void setupKeyboardDismiss(View view) {
    //Set up touch listener for non-text box views to hide keyboard.
    if (!(view instanceof EditText)) {
      // Returning false leaves the touch unconsumed, so the view still handles it normally.
      view.setOnTouchListener(new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
          DisplayUtils.hideKeyboard((AppCompatActivity) getActivity());
          return false;
        }
      });
    }

    //If a layout container, iterate over children and seed recursion.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View innerView = ((ViewGroup) view).getChildAt(i);
        setupKeyboardDismiss(innerView);
      }
    }
  }


}
