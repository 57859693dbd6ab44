/*
 * Fills an AlarmActivity's injected members by building one provider per dependency and handing
 * them to a members injector. Builder collects an AppComponent, which is required, and an
 * ExtraModule, which defaults to a new instance. build() passes the builder to the private
 * constructor, whose initialize step creates the providers. Three providers are anonymous
 * factories that call back into the AppComponent on every get(). The callback and presenter
 * providers come from the ExtraModule factories, with the presenter one wrapping the callback one.
 * After build, inject() is the only entry point, and it may be called for any number of
 * activities.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.callbacks.SimpleCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.ExtraModule;
import com.blog.reader.api.di.module.ExtraModuleCallbackFactory;
import com.blog.reader.api.di.module.ExtraModuleLoaderFactory;
import com.blog.reader.presenter2.AboutPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.activity.AlarmActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmActivityComponent implements AlarmActivityInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<SimpleCallback> callbackProvider;

  private Provider<DataProvider<AboutPresenter>> presenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private MembersInjector<AlarmActivity> alarmActivityMembersInjector;

  private AlarmActivityComponent(Builder builder) {  
    // The assert runs only when the JVM has assertions enabled. The constructor is private and
    // build() is its only caller, passing the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // There is no caching here, so each get() calls appComponent.getReaderState() again.
    this.readerStateProvider = new Factory<ReaderState>() {
          // The field initializer copies builder.appComponent once, when the factory is created. A
          // later setApp on the same builder therefore does not change this component.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // checkNotNull throws NullPointerException with this message if the AppComponent
            // method returns null, so a null value is never handed on to the activity.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = ExtraModuleCallbackFactory.create(builder.extraModule);
  
    // This step needs callbackProvider already assigned, so it must stay below that line.
    this.presenterProvider = ExtraModuleLoaderFactory.create(builder.extraModule, callbackProvider);
  
    this.preferencesProvider = new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public SharedPreferences get() {        
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.alarmComponentProvider = new Factory<AlarmComponent>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public AlarmComponent get() {        
            return Preconditions.checkNotNull(
                appComponent.getAlarmComponent(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // The arguments are positional. The SharedPreferences provider comes before the presenter
    // provider, unlike the field order. All fields must already be set.
    this.alarmActivityMembersInjector =
        com.blog.reader.view.activity.AlarmActivity_MembersInjector.create(
            readerStateProvider, preferencesProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void inject(AlarmActivity activity) {  
    // Each call runs the same injector on the given activity. The AppComponent-backed factories
    // keep nothing, so each activity gets ReaderState, SharedPreferences and AlarmComponent values
    // requested again from the AppComponent.
    alarmActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ExtraModule extraModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public AlarmActivityInjector build() {  
      // The module is filled in only when setModule was never called. The default is stored on the
      // builder, so a second build() from the same builder shares that instance, even if the
      // AppComponent check below then throws.
      if (extraModule == null) {
        this.extraModule = new ExtraModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AlarmActivityComponent(this);
    }
  
    public Builder setModule(ExtraModule extraModule) {  
      // A null module is rejected with NullPointerException, so the default can only come from
      // never calling this method.
      this.extraModule = Preconditions.checkNotNull(extraModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
