/*
 * Supplies ApiModule.RecentPostsService by handing a Retrofit from retrofitProvider to
 * ApiModule.createRecentPostsService on each get(), so each call returns a new proxy.
 */
package com.blog.reader.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecentPostsServiceFactory implements Factory<ApiModule.RecentPostsService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Null arguments are caught here only when assertions are enabled; otherwise they fail in get().
   */
  public RecentPostsServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;  assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null service throws NullPointerException with the message below.
   */
  @Override
  public ApiModule.RecentPostsService get() {    return Preconditions.checkNotNull(
        module.createRecentPostsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiModule.RecentPostsService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new RecentPostsServiceFactory(module, retrofitProvider);
  }
}
