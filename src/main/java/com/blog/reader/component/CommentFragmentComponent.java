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

/**
 * Wires providers for CommentFragment. This component draws no AlarmComponent, only ReaderState
 * and SharedPreferences from the AppComponent.
 */
public final class CommentFragmentComponent implements CommentFragmentInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<CreateCallback> setCommentFragProvider;

  private Provider<DataProvider<PostSearchPresenter>> setCommentFragProvider2;

  private Provider<SharedPreferences> setCommentFragProvider3;

  private MembersInjector<CommentFragment> commentFragmentMembersInjector;

  private CommentFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each get() calls appComponent.getAppModuleProvider() again, and this factory caches nothing.
    this.readerStateProvider = new Factory<ReaderState>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // A null return throws NullPointerException here instead of being injected.
            return Preconditions.checkNotNull(
                appComponent.getAppModuleProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.setCommentFragProvider = PostSearchModuleCallbackFactory.create(builder.readerModuleC);
  
    // This step depends on setCommentFragProvider, so it must follow that assignment.
    this.setCommentFragProvider2 = PostSearchModuleLoaderFactory.create(builder.readerModuleC, setCommentFragProvider);
  
    this.setCommentFragProvider3 = new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public SharedPreferences get() {        
            return Preconditions.checkNotNull(
                appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    // This runs last so that all three provider fields are non-null when captured. Arguments are
    // positional.
    this.commentFragmentMembersInjector =
        com.blog.reader.view.fragment.CommentFragmentMembersInjector.create(
            readerStateProvider, setCommentFragProvider2, setCommentFragProvider3);
  }

  @Override
  public void inject(CommentFragment fragment) {  
    commentFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PostSearchModule readerModuleC;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public CommentFragmentInjector build() {  
      // The module defaults to a new PostSearchModule. The AppComponent has no default and must be
      // set.
      if (readerModuleC == null) {
        this.readerModuleC = new PostSearchModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentFragmentComponent(this);
    }
  
    public Builder setModule(PostSearchModule readerModuleC) {  
      // Null is rejected here rather than meaning "use the default module".
      this.readerModuleC = Preconditions.checkNotNull(readerModuleC);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
