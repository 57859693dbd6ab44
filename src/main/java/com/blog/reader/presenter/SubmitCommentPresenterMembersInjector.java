/*
 * The constructor stores the two providers, and create is a static factory for the same.
 * injectMembers reads each provider once per call, blogApi first.
 */
package com.blog.reader.presenter;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.ApiModule.BlogService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets blogApi and application on SubmitCommentPresenter from their providers.
 */
public final class SubmitCommentPresenterMembersInjector implements MembersInjector<SubmitCommentPresenter> {
  private final Provider<BlogService> blogApiProvider;
  private final Provider<ReiseuhuApplication> applicationProvider;

  public SubmitCommentPresenterMembersInjector(Provider<BlogService> blogApiProvider, Provider<ReiseuhuApplication> applicationProvider) {  
    // Checked only when assertions are enabled. With them off, a null provider is kept and fails
    // at the first injectMembers.
    assert blogApiProvider != null;
    this.blogApiProvider = blogApiProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public static MembersInjector<SubmitCommentPresenter> create(Provider<BlogService> blogApiProvider, Provider<ReiseuhuApplication> applicationProvider) {  
      return new SubmitCommentPresenterMembersInjector(blogApiProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SubmitCommentPresenter instance) {  
    // Rejects a null target before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.blogApi = blogApiProvider.get();  
    instance.application = applicationProvider.get();  
  }
}
