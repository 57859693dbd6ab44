/*
 * Exposes SectionModule.createCallback as an injectable EventCallback, turning a null result into
 * an exception.
 */
package com.blog.reader.api.module;

import com.blog.reader.callbacks.EventCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() asks SectionModule for a new EventPresenter as the EventCallback.
 */
public final class SectionModuleFactory implements Factory<EventCallback> {
  private final SectionModule module;

  /**
   * The assert checks the module only when assertions are enabled.
   */
  public SectionModuleFactory(SectionModule module) {  assert module != null;
    this.module = module;
  }

  /**
   * The exception thrown on null is a NullPointerException carrying the message below.
   */
  @Override
  public EventCallback get() {    return Preconditions.checkNotNull(
        module.createCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventCallback> create(SectionModule module) {  
    return new SectionModuleFactory(module);
  }
}
