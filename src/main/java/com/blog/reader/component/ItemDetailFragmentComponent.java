/*
 * Fills an ItemDetailFragment's injected members with a ReaderState and a DetailsPresenter data
 * provider. The ReaderState provider is an anonymous factory that asks the builder's AppComponent
 * on each get(). The presenter provider is made by ReaderPresenterFactory from the DetailsModule
 * and the DeleteCallback provider of DetailsModuleCallbackFactory. The AppComponent serves only
 * the ReaderState here, yet build() still throws IllegalStateException without it.
 */
package com.blog.reader.component;

import com.blog.reader.callbacks.DeleteCallback;
import com.blog.reader.di.AppComponent;
import com.blog.reader.data.ReaderState;
import com.blog.reader.api.di.module.DetailsModuleCallbackFactory;
import com.blog.reader.api.di.module.DetailsModule;
import com.blog.reader.api.module.ReaderPresenterFactory;
import com.blog.reader.presenter2.DetailsPresenter;
import com.blog.reader.loader.DataProvider;
import com.blog.reader.view.fragment.ItemDetailFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemDetailFragmentComponent implements ItemDetailInjector {
  private Provider<ReaderState> readerStateProvider;

  private Provider<DeleteCallback> callbackProvider;

  private Provider<DataProvider<DetailsPresenter>> presenterProvider;

  private MembersInjector<ItemDetailFragment> itemDetailFragmentMembersInjector;

  private ItemDetailFragmentComponent(Builder builder) {  
    assert builder != null;
    // The assert is checked only with assertions enabled. build() is the only caller.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.readerStateProvider = new Factory<ReaderState>() {
          // Captures the builder's AppComponent at factory creation, so a later setApp on the
          // builder has no effect here.
          private final AppComponent appComponent = builder.appComponent;
        
          @Override
          public ReaderState get() {        
            // A null from getReaderState() becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.getReaderState(), "Cannot return null from a non-@Nullable component method");
          }
        };
  
    this.callbackProvider = DetailsModuleCallbackFactory.create(builder.detailsModule);
  
    // This step wraps callbackProvider, so it must come after that assignment.
    this.presenterProvider = ReaderPresenterFactory.create(builder.detailsModule, callbackProvider);
  
    // Only two providers are passed, ReaderState first. The DeleteCallback provider is not passed
    // directly and is used only inside presenterProvider.
    this.itemDetailFragmentMembersInjector =
        com.blog.reader.view.fragment.ItemDetailFragmentMembersInjector.create(
            readerStateProvider, presenterProvider);
  }

  @Override
  public void injectItemDetail(ItemDetailFragment fragment) {  
    // Delegates to the injector built in initialize. Each call requests ReaderState from the
    // AppComponent again.
    itemDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DetailsModule detailsModule;
  
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    public ItemDetailInjector build() {  
      // A missing DetailsModule is defaulted. A missing AppComponent throws IllegalStateException.
      if (detailsModule == null) {
        this.detailsModule = new DetailsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ItemDetailFragmentComponent(this);
    }
  
    public Builder setModule(DetailsModule detailsModule) {  
      // Rejects null with NullPointerException, so the default DetailsModule comes only from never
      // calling this.
      this.detailsModule = Preconditions.checkNotNull(detailsModule);
      return this;
    }
  
    public Builder setApp(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
