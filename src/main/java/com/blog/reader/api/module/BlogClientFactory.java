/*
 * Supplies a ResultCallback for injection: each get() calls BlogModule.createCallback, which
 * builds a new TravelAlarmItemsPresenter, so no two calls share one.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.ResultCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogClientFactory implements Factory<ResultCallback> {
  private final BlogModule module;

  public BlogClientFactory(BlogModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * A null from the module throws NullPointerException carrying the message below.
   */
  @Override
  public ResultCallback get() {    return Preconditions.checkNotNull(
        module.createCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResultCallback> create(BlogModule module) {  
    return new BlogClientFactory(module);
  }
}
