/*
 * Fills a CreateAlarmFragment's injected members with a ReaderState, a TripPlanPresenter data
 * provider and an AlarmComponent. The ReaderState and AlarmComponent come from anonymous factories
 * that call the builder's AppComponent on each get(). The presenter provider is made by
 * TripPlanModuleLoaderFactory over the UpdateCallback provider from TripPlanModuleCallbackFactory.
 * build() runs initialize through the private constructor, and inject() can be used only after
 * that.
 */
package com.blog.reader.component;

import com.blog.reader.callbacks.UpdateCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.TripPlanModuleCallbackFactory;
import com.blog.reader.api.di.module.TripPlanModuleLoaderFactory;
import com.blog.reader.api.di.module.TripPlanModule;
import com.blog.reader.presenter2.TripPlanPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.CreateAlarmFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateAlarmFragmentComponent implements CreateAlarmFragmentInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<UpdateCallback> callbackProvider;

  private Provider<DataProvider<TripPlanPresenter>> presenterProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private MembersInjector<CreateAlarmFragment> createAlarmFragmentMembersInjector;

  private CreateAlarmFragmentComponent(Builder builder) {  
    // The assert runs only with assertions enabled. The private constructor is reached solely from
    // build(), which passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.readerStateProvider = new Factory<ReaderState>() {
          // Copies the builder's AppComponent when this factory is created, so a later setApp on
          // the builder has no effect here.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // checkNotNull turns a null ReaderState into a NullPointerException with this message
            // before anything is injected.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = TripPlanModuleCallbackFactory.create(builder.tripPlanModule);
  
    // This step wraps callbackProvider, so moving it above that line would pass null.
    this.presenterProvider = TripPlanModuleLoaderFactory.create(builder.tripPlanModule, callbackProvider);
  
    // Each get() calls appComponent.getAlarmComponent() again, and this factory does not hold the
    // result.
    this.alarmComponentProvider = new Factory<AlarmComponent>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public AlarmComponent get() {        
            return Preconditions.checkNotNull(
                appComponent.getAlarmComponent(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // The three providers are positional, ordered ReaderState, presenter, AlarmComponent. The
    // UpdateCallback provider is not passed directly.
    this.createAlarmFragmentMembersInjector =
        com.blog.reader.view.fragment.CreateAlarmFragmentMembersInjector.create(
            readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void inject(CreateAlarmFragment fragment) {  
    // Each call injects one fragment. The same providers serve all calls, so the AppComponent is
    // asked again for each fragment.
    createAlarmFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TripPlanModule tripPlanModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public CreateAlarmFragmentInjector build() {  
      // A missing TripPlanModule gets a default instance. A missing AppComponent throws
      // IllegalStateException.
      if (tripPlanModule == null) {
        this.tripPlanModule = new TripPlanModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CreateAlarmFragmentComponent(this);
    }
  
    public Builder setModule(TripPlanModule tripPlanModule) {  
      // Rejects null with NullPointerException. The default module appears only when this method
      // was never called before build().
      this.tripPlanModule = Preconditions.checkNotNull(tripPlanModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
