/*
 * Wires the dependencies of a SearchFilterFragment from an AppComponent and a DetailModule.
 * Builder substitutes a new DetailModule when none is set and throws if the AppComponent is
 * missing. initialize creates a reader-state and an alarm provider that forward to AppComponent
 * getters, plus a search presenter provider made from the module and its callback provider. Those
 * three feed the members injector that inject runs.
 */
package com.blog.reader.component;

import com.blog.reader.callbacks.SearchCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.DetailModule;
import com.blog.reader.api.module.DetailModuleFactory;
import com.blog.reader.api.module.DetailPresenterFactory;
import com.blog.reader.presenter2.FlightSearchPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.SearchFilterFragment;
import com.blog.reader.view.fragment.SearchFilterFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFilterComponent implements SearchFilterFragmentInjector {
  private Provider<SearchCallback> callbackProvider;

  private Provider<ReaderState> readerStateProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private Provider<DataProvider<FlightSearchPresenter>> searchPresenterProvider;

  private MembersInjector<SearchFilterFragment> searchFilterFragmentMembersInjector;

  /**
   * Private, so only Builder.build creates instances; the assert checks the builder only when
   * assertions are enabled.
   */
  private SearchFilterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This Factory keeps the appComponent value the builder held at creation, and each get() calls
    // getReaderState anew, throwing NullPointerException via checkNotNull on a null result.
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
    this.callbackProvider = DetailModuleFactory.create(builder.module);

    // callbackProvider must already be assigned, since its current value is passed into
    // DetailPresenterFactory.create; swapping these two statements would hand the factory null.
    this.searchPresenterProvider =
        DetailPresenterFactory.create(builder.module, callbackProvider);

    this.alarmComponentProvider =
        new Factory<AlarmComponent>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AlarmComponent get() {
            return Preconditions.checkNotNull(
                appComponent.getAlarmComponent(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Comes after all three providers it receives are set; assigning any of them later would leave
    // this injector holding null.
    this.searchFilterFragmentMembersInjector =
        SearchFilterFragmentMembersInjector.create(
            readerStateProvider, searchPresenterProvider, alarmComponentProvider);
  }

  /**
   * Each call injects the fragment again, with AppComponent-backed values fetched anew from their
   * getters.
   */
  @Override
  public void inject(SearchFilterFragment fragment) {
    searchFilterFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DetailModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With no module set a new DetailModule is used; with no AppComponent set an
     * IllegalStateException naming that class is thrown. Each call returns a separate component.
     */
    public SearchFilterFragmentInjector build() {
      if (module == null) this.module = new DetailModule();
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchFilterComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once, so build never sees a null module.
     */
    public Builder setModule(DetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
