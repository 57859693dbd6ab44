/*
 * Fills a DetailsActivity's injected members with a ReaderState, SharedPreferences and a
 * ProfilePresenter data provider through the DetailsInjector interface. Two providers are
 * anonymous factories that ask the builder's AppComponent for a value on each get(). The presenter
 * provider is created by ProfileModuleLoaderFactory around the VoidCallback provider from
 * ProfileModuleCallbackFactory. Builder defaults the ProfileModule, requires an AppComponent, and
 * passes itself to the private constructor. That constructor's initialize sets all fields before
 * injectDetails() delegates to the members injector.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.callbacks.VoidCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.ProfileModuleCallbackFactory;
import com.blog.reader.api.di.module.ProfileModuleLoaderFactory;
import com.blog.reader.api.di.module.ProfileModule;
import com.blog.reader.presenter2.ProfilePresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.activity.DetailsActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailsActivityComponent implements DetailsInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<VoidCallback> callbackProvider;

  private Provider<DataProvider<ProfilePresenter>> presenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<DetailsActivity> detailsActivityMembersInjector;

  private DetailsActivityComponent(Builder builder) {  
    // The assert is checked only when assertions are enabled. build() is the sole caller and
    // passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each get() calls appComponent.getReaderState() again, and nothing is cached here.
    this.readerStateProvider = new Factory<ReaderState>() {
          // The AppComponent is copied from the builder at factory creation, so changing it on the
          // builder later does not affect this component.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // A null from getReaderState() raises NullPointerException with this message instead
            // of being injected.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = ProfileModuleCallbackFactory.create(builder.profileModule);
  
    // This step needs callbackProvider assigned first because it wraps it.
    this.presenterProvider = ProfileModuleLoaderFactory.create(builder.profileModule, callbackProvider);
  
    // Shares the captured AppComponent with readerStateProvider but is its own factory. A null
    // from getSharedPreferences() fails with NullPointerException.
    this.preferencesProvider = new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public SharedPreferences get() {        
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // The SharedPreferences provider is passed before the presenter provider, unlike the field
    // order. The arguments are positional.
    this.detailsActivityMembersInjector =
        com.blog.reader.view.activity.DetailsActivity_MembersInjector.create(
            readerStateProvider, preferencesProvider, presenterProvider);
  }

  @Override
  public void injectDetails(DetailsActivity activity) {  
    detailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProfileModule profileModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public DetailsInjector build() {  
      // The default is set only when setModule was not called. It stays on the builder, so a
      // second build() reuses the same ProfileModule.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DetailsActivityComponent(this);
    }
  
    public Builder setModule(ProfileModule profileModule) {  
      // Null is refused with NullPointerException, so the default module cannot be restored
      // through this setter.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
