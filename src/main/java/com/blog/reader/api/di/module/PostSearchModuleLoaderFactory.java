/*
 * Adapts PostSearchModule.provideLoader to Dagger's Factory. On every get it obtains a
 * CreateCallback from the injected provider, passes it to the module, and rejects a null
 * DataProvider. PostSearchModuleCallbackFactory can serve as the callback provider.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.CreateCallback;
import com.blog.reader.presenter2.PostSearchPresenter;
import com.blog.reader.loader.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostSearchModuleLoaderFactory implements Factory<DataProvider<PostSearchPresenter>> {

	private final PostSearchModule module;

	/**
	 * Consulted on every get, so whether loaders share one callback depends on this provider's
	 * scoping.
	 */
	private final Provider<CreateCallback> callbackProvider;

	public PostSearchModuleLoaderFactory(PostSearchModule module, Provider<CreateCallback> callbackProvider) {
		assert module != null;
		this.module = module;
		assert callbackProvider != null;
		this.callbackProvider = callbackProvider;
	}

	@Override
	public DataProvider<PostSearchPresenter> get() {
		// The callback is resolved first and then wrapped by the module; a null loader throws
		// NullPointerException with the message below.
		return Preconditions.checkNotNull(module.provideLoader(callbackProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static convenience method that simply delegates to the constructor.
	 */
	public static Factory<DataProvider<PostSearchPresenter>> create(PostSearchModule module, Provider<CreateCallback> callbackProvider) {
		return new PostSearchModuleLoaderFactory(module, callbackProvider);
	}
}
