/*
 * Wires the dependencies of an ItemsFragment from an AppComponent and an ItemModule. Builder
 * gathers both, falling back to a new ItemModule and refusing to build without an AppComponent.
 * build runs initialize once, which creates one provider per dependency and joins five of them
 * into a members injector. Four providers forward to AppComponent getters; the callback and
 * presenter providers come from module factories, the presenter one fed the callback provider.
 * injectItems only delegates, so all wiring happens at build time.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.callbacks.InfoCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.AlarmComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.module.ItemModule;
import com.blog.reader.api.module.ItemModuleFactory;
import com.blog.reader.api.module.ItemPresenterFactory;
import com.blog.reader.presenter2.PostListPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.ItemsFragment;
import com.blog.reader.view.fragment.ItemsFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsComponent implements ItemsInjector {
  private Provider<ReiseuhuApplication> applicationProvider;

  private Provider<InfoCallback> callbackProvider;

  private Provider<DataProvider<PostListPresenter>> presenterProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<ReaderState> readerStateProvider;

  private Provider<AlarmComponent> alarmComponentProvider;

  private MembersInjector<ItemsFragment> itemsFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build; the assert checks for a null builder only
   * when the JVM runs with assertions enabled.
   */
  private ItemsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into its own field when it is created, so
    // a later setAppComponent on the same Builder leaves this component unchanged. get() asks the
    // AppComponent again on every call, and checkNotNull throws NullPointerException with the
    // given message if that getter returns null.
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

    this.callbackProvider = ItemModuleFactory.create(builder.module);

    // The presenter factory receives callbackProvider as an argument, so that field must be
    // assigned first. Swapping these two lines would pass null.
    this.presenterProvider = ItemPresenterFactory.create(builder.module, callbackProvider);

    this.applicationProvider =
        new Factory<ReiseuhuApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ReiseuhuApplication get() {
            return Preconditions.checkNotNull(
                appComponent.getApplication(),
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

    // Must stay last in initialize: it reads all five provider fields at this moment, so a
    // provider assigned after this line would be passed as null.
    this.itemsFragmentMembersInjector =
        ItemsFragmentMembersInjector.create(
            readerStateProvider,
            presenterProvider,
            applicationProvider,
            providePreferencesProvider,
            alarmComponentProvider);
  }

  /**
   * Each call runs injection on the given fragment again; the AppComponent-backed providers query
   * their getter anew each time.
   */
  @Override
  public void injectItems(ItemsFragment fragment) {
    itemsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ItemModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * For example, builder().setAppComponent(c).build() gets a new ItemModule, while build()
     * without an AppComponent throws IllegalStateException naming the AppComponent class. Every
     * call returns a separate ItemsComponent.
     */
    public ItemsInjector build() {
      if (module == null) this.module = new ItemModule();
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ItemsComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null here, so a null module never reaches build;
     * leaving the module unset is what selects the default instead.
     */
    public Builder setModule(ItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
