/*
 * Fills an EditAlarmFragment's injected members with a ReaderState, an AlarmPresenter data
 * provider and an AlarmComponent through the EditAlarmInjector interface. ReaderState and
 * AlarmComponent come from anonymous factories that call the AppComponent each time get() runs.
 * The presenter provider comes from AlarmModuleLoaderFactory, built over the TravelAlarmCallback
 * provider. Builder supplies the AlarmModule and AppComponent. The private constructor's
 * initialize sets every field before injectEditAlarm() delegates to the members injector.
 */
package com.blog.reader.component;

import com.blog.reader.callbacks.TravelAlarmCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.AlarmModuleCallbackFactory;
import com.blog.reader.api.di.module.AlarmModuleLoaderFactory;
import com.blog.reader.api.di.module.AlarmModule;
import com.blog.reader.presenter2.AlarmPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.EditAlarmFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditAlarmFragmentComponent implements EditAlarmInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<TravelAlarmCallback> callbackProvider;

  private Provider<DataProvider<AlarmPresenter>> presenterProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private MembersInjector<EditAlarmFragment> editAlarmFragmentMembersInjector;

  private EditAlarmFragmentComponent(Builder builder) {  
    assert builder != null;
    // The assert runs only with assertions enabled. build() is the only caller and passes the
    // builder itself.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.readerStateProvider = new Factory<ReaderState>() {
          // Captures the builder's AppComponent when the factory is built, so a later setApp does
          // not reach this component.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // checkNotNull converts a null ReaderState into a NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = AlarmModuleCallbackFactory.create(builder.alarmModule);
  
    // This step wraps callbackProvider, so it must stay after that assignment.
    this.presenterProvider = AlarmModuleLoaderFactory.create(builder.alarmModule, callbackProvider);
  
    // Each get() calls getAlarmComponent() again through the captured AppComponent and keeps no
    // result. A null there throws NullPointerException.
    this.alarmComponentProvider = new Factory<AlarmComponent>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public AlarmComponent get() {        
            return Preconditions.checkNotNull(
                appComponent.getAlarmComponent(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // The three providers are positional, in the order ReaderState, presenter, AlarmComponent. The
    // TravelAlarmCallback provider reaches the injector only inside presenterProvider.
    this.editAlarmFragmentMembersInjector =
        com.blog.reader.view.fragment.EditAlarmFragmentMembersInjector.create(
            readerStateProvider, presenterProvider, alarmComponentProvider);
  }

  @Override
  public void injectEditAlarm(EditAlarmFragment fragment) {  
    // Delegates to the injector created in initialize. The same providers serve every fragment
    // passed in.
    editAlarmFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AlarmModule alarmModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public EditAlarmInjector build() {  
      // A missing AlarmModule is defaulted. A missing AppComponent throws IllegalStateException.
      if (alarmModule == null) {
        this.alarmModule = new AlarmModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EditAlarmFragmentComponent(this);
    }
  
    public Builder setModule(AlarmModule alarmModule) {  
      // Rejects null with NullPointerException, so the default AlarmModule comes only from never
      // calling this before build().
      this.alarmModule = Preconditions.checkNotNull(alarmModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
