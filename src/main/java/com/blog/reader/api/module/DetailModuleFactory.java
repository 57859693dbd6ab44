/*
 * Supplies a SearchCallback for injection: each get() asks DetailModule for a new
 * DestinationsPresenter.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.SearchCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModuleFactory implements Factory<SearchCallback> {
  private final DetailModule module;

  /**
   * The assert checks the module only when assertions are enabled.
   */
  public DetailModuleFactory(DetailModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * A null result from the module throws NullPointerException with the message below.
   */
  @Override
  public SearchCallback get() {    return Preconditions.checkNotNull(
        module.createCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchCallback> create(DetailModule module) {  
    return new DetailModuleFactory(module);
  }
}
