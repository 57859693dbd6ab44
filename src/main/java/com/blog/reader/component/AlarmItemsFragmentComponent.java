/*
 * Fills an AlarmItemsFragment's injected members with a ReaderState, a HomePresenter data provider
 * and an AlarmComponent. The ReaderState and AlarmComponent providers are anonymous factories that
 * ask the AppComponent on each get(). The presenter provider comes from BlogPresenterFactory,
 * wrapping the ResultCallback provider from BlogClientFactory. Builder requires an AppComponent
 * and defaults the BlogModule. build() hands the builder to the private constructor, which sets
 * every field before inject() can be used.
 */
package com.blog.reader.component;

import com.blog.reader.callbacks.ResultCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.BlogClientFactory;
import com.blog.reader.api.module.BlogModule;
import com.blog.reader.api.module.BlogPresenterFactory;
import com.blog.reader.presenter2.HomePresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.AlarmItemsFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmItemsFragmentComponent implements AlarmItemsFragmentInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<ResultCallback> callbackProvider;

  private Provider<DataProvider<HomePresenter>> presenterProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private MembersInjector<AlarmItemsFragment> alarmItemsFragmentMembersInjector;

  private AlarmItemsFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.readerStateProvider = new Factory<ReaderState>() {
          // Captures the builder's AppComponent when the factory is created, so later setApp calls
          // on the builder have no effect on this component.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // A null from getReaderState() becomes a NullPointerException carrying this message
            // instead of being injected.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = BlogClientFactory.create(builder.blogModule);
  
    // This step depends on callbackProvider. Swapping it with the line above would pass a null
    // provider.
    this.presenterProvider = BlogPresenterFactory.create(builder.blogModule, callbackProvider);
  
    this.alarmComponentProvider = new Factory<AlarmComponent>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public AlarmComponent get() {        
            return Preconditions.checkNotNull(
                appComponent.getAlarmComponent(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // Three providers are passed positionally. callbackProvider is not passed directly and is used
    // only inside presenterProvider.
    this.alarmItemsFragmentMembersInjector =
        com.blog.reader.view.fragment.AlarmItemsFragmentMembersInjector.create(
            readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void inject(AlarmItemsFragment fragment) {  
    alarmItemsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BlogModule blogModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public AlarmItemsFragmentInjector build() {  
      // The default BlogModule is written back to the builder, so repeated build() calls reuse it.
      // The AppComponent check runs afterwards, and a throw leaves that default in place.
      if (blogModule == null) {
        this.blogModule = new BlogModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AlarmItemsFragmentComponent(this);
    }
  
    public Builder setModule(BlogModule blogModule) {  
      // Null is rejected here with NullPointerException, so the module can only be defaulted by
      // never calling this method.
      this.blogModule = Preconditions.checkNotNull(blogModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
