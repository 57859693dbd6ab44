/*
 * Fills a FormFragment's injected members with a ReaderState, a SearchPresenter data provider and
 * an AlarmComponent through the FormInjector interface. ReaderState and AlarmComponent come from
 * anonymous factories that call the builder's AppComponent on each get(). The presenter provider
 * comes from SearchModuleLoaderFactory wrapping the FormCallback provider from
 * SearchModuleCallbackFactory. build() defaults the SearchModule, requires an AppComponent, and
 * passes the builder to the private constructor. That constructor's initialize fills every field
 * before injectForm() delegates to the members injector.
 */
package com.blog.reader.component;

import com.blog.reader.callbacks.FormCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.SearchModuleCallbackFactory;
import com.blog.reader.api.di.module.SearchModuleLoaderFactory;
import com.blog.reader.api.di.module.SearchModule;
import com.blog.reader.presenter2.SearchPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.FormFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FormFragmentComponent implements FormInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<FormCallback> callbackProvider;

  private Provider<DataProvider<SearchPresenter>> presenterProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private MembersInjector<FormFragment> formFragmentMembersInjector;

  private FormFragmentComponent(Builder builder) {  
    assert builder != null;
    // The assert is active only when assertions are enabled. The constructor is private and called
    // only from build() with the builder itself.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each get() calls appComponent.getReaderState() again, and no caching happens here.
    this.readerStateProvider = new Factory<ReaderState>() {
          // The AppComponent is copied from the builder when this factory is created, not when
          // get() runs.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // checkNotNull raises NullPointerException with this message if getReaderState()
            // returns null.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = SearchModuleCallbackFactory.create(builder.searchModule);
  
    // This step depends on callbackProvider, so it must follow that line.
    this.presenterProvider = SearchModuleLoaderFactory.create(builder.searchModule, callbackProvider);
  
    // Like readerStateProvider, this factory asks the captured AppComponent again on each get(). A
    // null AlarmComponent throws NullPointerException.
    this.alarmComponentProvider = new Factory<AlarmComponent>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public AlarmComponent get() {        
            return Preconditions.checkNotNull(
                appComponent.getAlarmComponent(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // Three providers are passed positionally, in the order ReaderState, presenter,
    // AlarmComponent. The FormCallback provider is used only inside presenterProvider.
    this.formFragmentMembersInjector =
        com.blog.reader.view.fragment.FormFragmentMembersInjector.create(
            readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectForm(FormFragment fragment) {  
    // Each call injects the given fragment with values requested again from the AppComponent.
    formFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SearchModule searchModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public FormInjector build() {  
      // The module defaults to a new SearchModule. The AppComponent has no default.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FormFragmentComponent(this);
    }
  
    public Builder setModule(SearchModule searchModule) {  
      // A null module is refused with NullPointerException, so the default is used only when this
      // was never called.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
