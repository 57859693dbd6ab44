/*
 * Exposes ListModule.createCallback as an injectable TickCallback and refuses a null result.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.TickCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() asks ListModule for a new TickPresenter as the TickCallback.
 */
public final class ListModuleFactory implements Factory<TickCallback> {
  private final ListModule module;

  /**
   * The assert only fires when assertions are enabled.
   */
  public ListModuleFactory(ListModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * A null from the module throws NullPointerException carrying the message below.
   */
  @Override
  public TickCallback get() {    return Preconditions.checkNotNull(
        module.createCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TickCallback> create(ListModule module) {  
    return new ListModuleFactory(module);
  }
}
