package com.blog.reader.api.module;

import com.blog.reader.callbacks.TickCallback;
import com.blog.reader.presenter2.MapPresenter;
import com.blog.reader.loader.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the MapPresenter DataProvider. The TickCallback comes from listProvider on every get(),
 * so its scoping decides sharing.
 */
public final class ListPresenterFactory implements Factory<DataProvider<MapPresenter>> {
  private final ListModule module;

  private final Provider<TickCallback> listProvider;

  public ListPresenterFactory(ListModule module, Provider<TickCallback> listProvider) {  assert module != null;
    this.module = module;  assert listProvider != null;
    this.listProvider = listProvider;
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  @Override
  public DataProvider<MapPresenter> get() {    return Preconditions.checkNotNull(
        module.createListPresenter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataProvider<MapPresenter>> create(ListModule module, Provider<TickCallback> listProvider) {  
    return new ListPresenterFactory(module, listProvider);
  }
}
