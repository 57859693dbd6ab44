/*
 * Supplies DataProvider<LoginPresenter> for injection by handing a SignalCallback from
 * callbackProvider to CardModule.createCardPresenter.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.SignalCallback;
import com.blog.reader.presenter2.LoginPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the LoginPresenter DataProvider. The SignalCallback comes from callbackProvider on every
 * get(), so its scoping decides sharing.
 */
public final class CardPresenterFactory implements Factory<DataProvider<LoginPresenter>> {
  private final CardModule module;

  private final Provider<SignalCallback> callbackProvider;

  /**
   * The asserts catch nulls only when assertions are enabled; otherwise the null surfaces when
   * get() runs.
   */
  public CardPresenterFactory(CardModule module, Provider<SignalCallback> callbackProvider) {  assert module != null;
    this.module = module;  assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  /**
   * The callback is fetched before the module call, so a failure in callbackProvider means no
   * DataProvider is built; a null DataProvider throws NullPointerException.
   */
  @Override
  public DataProvider<LoginPresenter> get() {    return Preconditions.checkNotNull(
        module.createCardPresenter(callbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each time; nothing is cached.
   */
  public static Factory<DataProvider<LoginPresenter>> create(CardModule module, Provider<SignalCallback> callbackProvider) {  
    return new CardPresenterFactory(module, callbackProvider);
  }
}
