/*
 * Fills an AlarmsListFragment's injected members with a ReaderState, a BookingPresenter data
 * provider, an AlarmComponent and SharedPreferences. Three of these come from anonymous factories
 * that call the AppComponent on each get(). The presenter provider comes from
 * BookingModuleLoaderFactory, built over the ItemsCallback provider from
 * BookingModuleCallbackFactory. Builder needs an AppComponent and fills in a BookingModule when
 * none was given. initialize assigns each provider before creating the members injector from them,
 * and inject() delegates to that injector.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.callbacks.ItemsCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.BookingModuleCallbackFactory;
import com.blog.reader.api.di.module.BookingModuleLoaderFactory;
import com.blog.reader.api.di.module.BookingModule;
import com.blog.reader.presenter2.BookingPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.AlarmsListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmsListFragmentComponent implements AlarmsListFragmentInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<ItemsCallback> callbackProvider;

  private Provider<DataProvider<BookingPresenter>> presenterProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<AlarmsListFragment> alarmsListFragmentMembersInjector;

  private AlarmsListFragmentComponent(Builder builder) {  
    // The assert is active only when assertions are enabled. The private constructor is reached
    // only through build(), which passes the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.readerStateProvider = new Factory<ReaderState>() {
          // Holds the AppComponent reference taken from the builder when this factory is built,
          // not when get() runs, so a later setApp on the builder is not seen.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // checkNotNull turns a null from getReaderState() into a NullPointerException with the
            // given message.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = BookingModuleCallbackFactory.create(builder.bookingModule);
  
    // This step wraps callbackProvider, so it must come after that assignment.
    this.presenterProvider = BookingModuleLoaderFactory.create(builder.bookingModule, callbackProvider);
  
    this.alarmComponentProvider = new Factory<AlarmComponent>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public AlarmComponent get() {        
            return Preconditions.checkNotNull(
                appComponent.getAlarmComponent(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // This is a separate factory from the others, and each get() calls
    // appComponent.getSharedPreferences() again.
    this.preferencesProvider = new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public SharedPreferences get() {        
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // Four providers are passed positionally, with SharedPreferences last. The order must match
    // the parameter order of create. The ItemsCallback provider is not passed directly and reaches
    // the injector only through presenterProvider.
    this.alarmsListFragmentMembersInjector =
        com.blog.reader.view.fragment.AlarmsListFragmentMembersInjector.create(
            readerStateProvider, presenterProvider, alarmComponentProvider, preferencesProvider);
  }

  @Override
  public void inject(AlarmsListFragment fragment) {  
    // Each call injects the given fragment. The AppComponent-backed values are requested again on
    // every call because none of these factories keeps a result.
    alarmsListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private BookingModule bookingModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public AlarmsListFragmentInjector build() {  
      // A missing BookingModule is replaced by a default. A missing AppComponent throws
      // IllegalStateException.
      if (bookingModule == null) {
        this.bookingModule = new BookingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AlarmsListFragmentComponent(this);
    }
  
    public Builder setModule(BookingModule bookingModule) {  
      // Rejects null with NullPointerException. The default module is created in build() only when
      // this was never called.
      this.bookingModule = Preconditions.checkNotNull(bookingModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
