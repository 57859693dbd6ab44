/*
 * Supplies ApiModule.BlogService for injection: each get() takes a Retrofit from retrofitProvider
 * and has ApiModule create the proxy, so separate calls return separate proxies.
 */
package com.blog.reader.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BlogServiceFactory implements Factory<ApiModule.BlogService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BlogServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  assert module != null;
    this.module = module;  assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null service throws NullPointerException with the message below; the constructor asserts
   * only fire with assertions enabled.
   */
  @Override
  public ApiModule.BlogService get() {    return Preconditions.checkNotNull(
        module.createBlogService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiModule.BlogService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new BlogServiceFactory(module, retrofitProvider);
  }
}
