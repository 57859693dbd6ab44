/*
 * Wires the dependencies of a MainActivity from an AppComponent and a SectionModule. Builder
 * collects both, creating a SectionModule when none was set and throwing when the AppComponent is
 * missing. initialize builds the providers once: three forward to AppComponent getters, and the
 * settings presenter provider is made from the module together with the callback provider. All
 * four then feed a members injector that injectMain simply invokes.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.callbacks.EventCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.SectionModule;
import com.blog.reader.api.module.SectionModuleFactory;
import com.blog.reader.api.module.SectionPresenterFactory;
import com.blog.reader.presenter2.SettingsPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.activity.MainActivity;
import com.blog.reader.view.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainComponent implements MainInjector {
  private Provider<EventCallback> callbackProvider;

  private Provider<ReaderState> readerStateProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<DataProvider<SettingsPresenter>> settingsPresenterProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Only Builder.build calls this; the assert guards against a null builder only when assertions
   * are enabled.
   */
  private MainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Factory captures builder.appComponent at creation, so later changes to the Builder do
    // not reach it. Every get() calls getReaderState again, and a null result makes checkNotNull
    // throw NullPointerException with the message shown.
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
    // This must be assigned before settingsPresenterProvider, which takes it as its callback
    // dependency. Reversing the order would hand the presenter factory null.
    this.callbackProvider = SectionModuleFactory.create(builder.module);

    this.settingsPresenterProvider =
        SectionPresenterFactory.create(builder.module, callbackProvider);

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

    // All four providers are read here, which is why this assignment comes after every other one;
    // moving it earlier would pass null for whichever provider was not yet set.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            readerStateProvider,
            providePreferencesProvider,
            settingsPresenterProvider,
            alarmComponentProvider);
  }

  /**
   * Runs injection on the activity each time it is called, with AppComponent-backed values fetched
   * fresh from their getters.
   */
  @Override
  public void injectMain(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SectionModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new SectionModule, but a missing AppComponent throws
     * IllegalStateException naming that class. Each call yields a new MainComponent.
     */
    public MainInjector build() {
      if (module == null) this.module = new SectionModule();
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException; omitting this call is how the default
     * module is chosen.
     */
    public Builder setModule(SectionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
