package com.blog.reader.api.module;

import com.blog.reader.callbacks.EventCallback;
import com.blog.reader.presenter2.SettingsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SettingsPresenter DataProvider. The EventCallback is fetched from sectionProvider on
 * every get(), so that provider's scoping decides sharing.
 */
public final class SectionPresenterFactory implements Factory<DataProvider<SettingsPresenter>> {
  private final SectionModule module;

  private final Provider<EventCallback> sectionProvider;

  public SectionPresenterFactory(SectionModule module, Provider<EventCallback> sectionProvider) {  assert module != null;
    this.module = module;  assert sectionProvider != null;
    this.sectionProvider = sectionProvider;
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException.
   */
  @Override
  public DataProvider<SettingsPresenter> get() {    return Preconditions.checkNotNull(
        module.createSectionPresenter(sectionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataProvider<SettingsPresenter>> create(SectionModule module, Provider<EventCallback> sectionProvider) {  
    return new SectionPresenterFactory(module, sectionProvider);
  }
}
