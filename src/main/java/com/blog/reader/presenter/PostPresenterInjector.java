/*
 * Fills a PostPresenter's reader state and blog service fields from two providers, reading each
 * provider once per injectMembers call.
 */
package com.blog.reader.presenter;

import com.blog.reader.data.ApiModule;
import com.blog.reader.data.ReaderState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostPresenterInjector implements MembersInjector<PostPresenter> {
  private final Provider<ReaderState> postStoreProvider;

  private final Provider<ApiModule.BlogService> postApiProvider;

  public PostPresenterInjector(
      Provider<ReaderState> postStoreProvider, Provider<ApiModule.BlogService> postApiProvider) {
    // Provider checks are asserts, so they run only with assertions enabled.
    assert postStoreProvider != null;
    this.postStoreProvider = postStoreProvider;
    assert postApiProvider != null;
    this.postApiProvider = postApiProvider;
  }

  public static MembersInjector<PostPresenter> create(
      Provider<ReaderState> postStoreProvider, Provider<ApiModule.BlogService> postApiProvider) {
    return new PostPresenterInjector(postStoreProvider, postApiProvider);
  }

  @Override
  public void injectMembers(PostPresenter instance) {
    // A null target throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This reader state is where loadPost records the URL of the loaded post.
    instance.postStore = postStoreProvider.get();
    instance.postApi = postApiProvider.get();
  }
}
