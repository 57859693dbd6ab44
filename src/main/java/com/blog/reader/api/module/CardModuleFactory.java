/*
 * Exposes CardModule.createCallback as an injectable SignalCallback, checking the result for null.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.SignalCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() asks CardModule for a new SignalPresenter as the SignalCallback.
 */
public final class CardModuleFactory implements Factory<SignalCallback> {
  private final CardModule module;

  /**
   * The assert guards against a null module only when assertions are enabled.
   */
  public CardModuleFactory(CardModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, not a null
   * injection.
   */
  @Override
  public SignalCallback get() {    return Preconditions.checkNotNull(
        module.createCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignalCallback> create(CardModule module) {  
    return new CardModuleFactory(module);
  }
}
