package com.blog.reader.api.module;

import com.blog.reader.api.di.module.DetailsModule;
import com.blog.reader.callbacks.DeleteCallback;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to DetailsModule.provideLoader with a DeleteCallback pulled from
 * modelProvider on every get().
 */
public final class ReaderPresenterFactory implements Factory<DataProvider<DetailsPresenter>> {
  private final DetailsModule module;

  private final Provider<DeleteCallback> modelProvider;

  public ReaderPresenterFactory(DetailsModule module, Provider<DeleteCallback> modelProvider) {  assert module != null;
    this.module = module;  assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below.
   */
  @Override
  public DataProvider<DetailsPresenter> get() {    return Preconditions.checkNotNull(
        module.provideLoader(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataProvider<DetailsPresenter>> create(DetailsModule module, Provider<DeleteCallback> modelProvider) {  
    return new ReaderPresenterFactory(module, modelProvider);
  }
}
