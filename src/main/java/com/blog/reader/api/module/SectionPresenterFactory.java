/*
 * Supplies DataProvider<SettingsPresenter> for injection by passing an EventCallback from
 * callbackProvider to SectionModule.createSectionPresenter, which binds it into every
 * SettingsPresenterImpl the provider creates.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.EventCallback;
import com.blog.reader.presenter2.SettingsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SettingsPresenter DataProvider. The EventCallback is fetched from callbackProvider on
 * every get(), so that provider's scoping decides sharing.
 */
public final class SectionPresenterFactory implements Factory<DataProvider<SettingsPresenter>> {
  private final SectionModule module;

  private final Provider<EventCallback> callbackProvider;

  /**
   * Asserts fire only when assertions are enabled; otherwise a null reaches get() and fails there.
   */
  public SectionPresenterFactory(SectionModule module, Provider<EventCallback> callbackProvider) {  assert module != null;
    this.module = module;  assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Builds a new DataProvider per call; a null one throws NullPointerException with this message.
   */
  @Override
  public DataProvider<SettingsPresenter> get() {    return Preconditions.checkNotNull(
        module.createSectionPresenter(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; nothing is cached.
   */
  public static Factory<DataProvider<SettingsPresenter>> create(SectionModule module, Provider<EventCallback> callbackProvider) {  
    return new SectionPresenterFactory(module, callbackProvider);
  }
}
