/*
 * Wires the dependencies of a SearchFiltersActivity from an AppComponent and a CardModule. Builder
 * defaults the module to a new CardModule and requires an AppComponent before building. initialize
 * sets up reader-state and preferences providers that forward to AppComponent getters, and a login
 * presenter provider made from the module and its callback provider. The three feed the members
 * injector that inject calls on each activity.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.callbacks.SignalCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.CardModule;
import com.blog.reader.api.module.CardModuleFactory;
import com.blog.reader.api.module.CardPresenterFactory;
import com.blog.reader.presenter2.LoginPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.activity.SearchFiltersActivity;
import com.blog.reader.view.activity.SearchFiltersActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFiltersComponent implements SearchFiltersActivityInjector {
  private Provider<SignalCallback> callbackProvider;

  private Provider<ReaderState> readerStateProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<DataProvider<LoginPresenter>> presenterProvider;

  private MembersInjector<SearchFiltersActivity> searchFiltersActivityMembersInjector;

  /**
   * Only Builder.build calls this constructor; the assert rejects a null builder only when
   * assertions are enabled.
   */
  private SearchFiltersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Factory stores the builder's appComponent when it is created, so later setter calls do
    // not affect it; each get() calls getReaderState again and a null return throws
    // NullPointerException via checkNotNull.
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

    // This is assigned before presenterProvider, which takes it as the callback dependency.
    this.callbackProvider = CardModuleFactory.create(builder.module);

    this.presenterProvider = CardPresenterFactory.create(builder.module, callbackProvider);

    // Must follow every provider assignment, because it reads all three fields now and a provider
    // set later would be passed as null.
    this.searchFiltersActivityMembersInjector =
        SearchFiltersActivity_MembersInjector.create(
            readerStateProvider, providePreferencesProvider, presenterProvider);
  }

  /**
   * Injection runs again on every call, and AppComponent-backed values are queried anew each time.
   */
  @Override
  public void inject(SearchFiltersActivity activity) {
    searchFiltersActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, build() after only setAppComponent(c) uses a new CardModule; with no
     * AppComponent it throws IllegalStateException naming that class. Every call returns a new
     * component.
     */
    public SearchFiltersActivityInjector build() {
      if (module == null) this.module = new CardModule();
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchFiltersComponent(this);
    }

    /**
     * Null throws NullPointerException right away; leaving the module unset is what makes build
     * supply the default.
     */
    public Builder setModule(CardModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
