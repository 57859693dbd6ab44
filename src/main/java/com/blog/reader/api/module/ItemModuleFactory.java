/*
 * Supplies an InfoCallback for injection: each get() has ItemModule build a new
 * RecentPostsPresenter.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.InfoCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemModuleFactory implements Factory<InfoCallback> {
  private final ItemModule module;

  /**
   * The assert checks the module only when assertions are enabled.
   */
  public ItemModuleFactory(ItemModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * A null result throws NullPointerException with the message below instead of being injected.
   */
  @Override
  public InfoCallback get() {    return Preconditions.checkNotNull(
        module.createCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoCallback> create(ItemModule module) {  
    return new ItemModuleFactory(module);
  }
}
