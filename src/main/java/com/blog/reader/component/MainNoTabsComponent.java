/*
 * Wires the dependencies of a MainNoTabsActivity from an AppComponent and a ListModule. Builder
 * supplies a new ListModule when none was given and refuses to build without an AppComponent.
 * initialize creates two providers forwarding to AppComponent getters and a map presenter provider
 * built from the module and its callback provider; these three feed the members injector that
 * injectMainNoTabs calls.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.callbacks.TickCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.ListModule;
import com.blog.reader.api.module.ListModuleFactory;
import com.blog.reader.api.module.ListPresenterFactory;
import com.blog.reader.presenter2.MapPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.activity.MainNoTabsActivity;
import com.blog.reader.view.activity.MainNoTabsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainNoTabsComponent implements MainNoTabsInjector {
  private Provider<TickCallback> callbackProvider;

  private Provider<ReaderState> readerStateProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<DataProvider<MapPresenter>> presenterProvider;

  private MembersInjector<MainNoTabsActivity> mainNoTabsActivityMembersInjector;

  /**
   * Reached only from Builder.build; the assert fires on a null builder only when assertions are
   * enabled.
   */
  private MainNoTabsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The captured appComponent is fixed when the Factory is created; each get() calls
    // getReaderState again, and a null return makes checkNotNull throw NullPointerException with
    // this message.
    this.readerStateProvider =
        new Factory<ReaderState>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReaderState get() {
            return Preconditions.checkNotNull(
                appComponent.getReaderState(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The callback provider must exist before the presenter factory below, which is given it as a
    // dependency.
    this.callbackProvider = ListModuleFactory.create(builder.module);

    this.presenterProvider = ListPresenterFactory.create(builder.module, callbackProvider);

    // Placed last because it reads the three provider fields now; a provider assigned after this
    // line would arrive as null.
    this.mainNoTabsActivityMembersInjector =
        MainNoTabsActivity_MembersInjector.create(
            readerStateProvider, providePreferencesProvider, presenterProvider);
  }

  /**
   * Each call injects the activity anew, pulling AppComponent-backed values again through their
   * getters.
   */
  @Override
  public void injectMainNoTabs(MainNoTabsActivity activity) {
    mainNoTabsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, build() after only setAppComponent(c) uses a new ListModule; without
     * setAppComponent it throws IllegalStateException naming the AppComponent class.
     */
    public MainNoTabsInjector build() {
      if (module == null) this.module = new ListModule();
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainNoTabsComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for null, so only a real module or the build-time
     * default is ever used.
     */
    public Builder setModule(ListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
