package com.blog.reader.presenter;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.ApiModule.BlogService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets locationApi and application on SubmitCommentPresenter from their providers.
 */
public final class SubmitCommentPresenterMembersInjector implements MembersInjector<SubmitCommentPresenter> {
  private final Provider<BlogService> locationApiProvider;
  private final Provider<ReiseuhuApplication> applicationProvider;

  public SubmitCommentPresenterMembersInjector(Provider<BlogService> locationApiProvider, Provider<ReiseuhuApplication> applicationProvider) {  
    // The asserts check the providers only when assertions are enabled.
    assert locationApiProvider != null;
    this.locationApiProvider = locationApiProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
  }

  public static MembersInjector<SubmitCommentPresenter> create(Provider<BlogService> locationApiProvider, Provider<ReiseuhuApplication> applicationProvider) {  
      return new SubmitCommentPresenterMembersInjector(locationApiProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SubmitCommentPresenter instance) {  
    // Rejects a null target before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationApi = locationApiProvider.get();  
    instance.application = applicationProvider.get();  
  }
}
