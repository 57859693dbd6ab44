/*
 * Supplies ReaderState for injection; get() ignores the held instance's fields and returns the new
 * default object from its newState(), so each call yields a separate ReaderState.
 */
package com.blog.reader.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderStateFactory implements Factory<ReaderState> {
  private final ReaderState state;

  public ReaderStateFactory(ReaderState state) {  assert state != null;
    this.state = state;
  }

  @Override
  public ReaderState get() {    return Preconditions.checkNotNull(
        state.newState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReaderState> create(ReaderState state) {  
    return new ReaderStateFactory(state);
  }
}
