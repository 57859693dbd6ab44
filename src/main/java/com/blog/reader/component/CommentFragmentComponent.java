/*
 * Fills a CommentFragment's injected members with a ReaderState, a PostSearchPresenter data
 * provider and SharedPreferences. No AlarmComponent is bound here. The ReaderState and
 * SharedPreferences providers are anonymous factories backed by the AppComponent taken from the
 * builder. The presenter provider is made by PostSearchModuleLoaderFactory over the CreateCallback
 * provider. build() passes the builder to the private constructor, whose initialize fills every
 * field before inject() delegates to the members injector.
 */
package com.blog.reader.component;

import android.content.SharedPreferences;

import com.blog.reader.callbacks.CreateCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.PostSearchModuleCallbackFactory;
import com.blog.reader.api.di.module.PostSearchModuleLoaderFactory;
import com.blog.reader.api.di.module.PostSearchModule;
import com.blog.reader.presenter2.PostSearchPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.CommentFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentFragmentComponent implements CommentFragmentInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<CreateCallback> callbackProvider;

  private Provider<DataProvider<PostSearchPresenter>> presenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<CommentFragment> commentFragmentMembersInjector;

  private CommentFragmentComponent(Builder builder) {  
    assert builder != null;
    // The assert is checked only with assertions enabled. build() is the only caller and passes
    // the builder itself.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each get() calls appComponent.getReaderState() again, and this factory caches nothing.
    this.readerStateProvider = new Factory<ReaderState>() {
          // The AppComponent is read from the builder once, when the factory is created, so
          // swapping it on the builder afterwards does not reach this component.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // A null from the AppComponent becomes a NullPointerException with this message rather
            // than an injected null.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = PostSearchModuleCallbackFactory.create(builder.postSearchModule);
  
    // This step depends on callbackProvider, so it must follow that assignment.
    this.presenterProvider = PostSearchModuleLoaderFactory.create(builder.postSearchModule, callbackProvider);
  
    // This is a separate factory from readerStateProvider but uses the same AppComponent
    // reference. get() asks getSharedPreferences() again on each call and fails with
    // NullPointerException on null.
    this.preferencesProvider = new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public SharedPreferences get() {        
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // Three providers are passed positionally, with SharedPreferences last. The CreateCallback
    // provider is used only inside presenterProvider.
    this.commentFragmentMembersInjector =
        com.blog.reader.view.fragment.CommentFragmentMembersInjector.create(
            readerStateProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void inject(CommentFragment fragment) {  
    // Delegates to the injector built in initialize, which exists once build() has returned.
    commentFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PostSearchModule postSearchModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public CommentFragmentInjector build() {  
      // The module defaults to a new PostSearchModule. The AppComponent has no default and must be
      // set.
      if (postSearchModule == null) {
        this.postSearchModule = new PostSearchModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentFragmentComponent(this);
    }
  
    public Builder setModule(PostSearchModule postSearchModule) {  
      // checkNotNull rejects a null module with NullPointerException, so callers cannot reset to
      // the default through this method.
      this.postSearchModule = Preconditions.checkNotNull(postSearchModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
