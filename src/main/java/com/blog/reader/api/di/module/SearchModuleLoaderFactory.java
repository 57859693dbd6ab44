/*
 * Adapts SearchModule.provideLoader to Dagger's Factory. On each get it pulls a FormCallback from
 * the injected provider, passes it to the module, and rejects a null DataProvider.
 * SearchModuleCallbackFactory can serve as the callback provider.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.FormCallback;
import com.blog.reader.presenter2.SearchPresenter;
import com.blog.reader.loader.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchModuleLoaderFactory implements Factory<DataProvider<SearchPresenter>> {

	private final SearchModule module;

	/**
	 * Queried on every get, so its scoping controls whether loaders share one callback.
	 */
	private final Provider<FormCallback> callbackProvider;

	public SearchModuleLoaderFactory(SearchModule module, Provider<FormCallback> callbackProvider) {
		assert module != null;
		this.module = module;
		assert callbackProvider != null;
		this.callbackProvider = callbackProvider;
	}

	@Override
	public DataProvider<SearchPresenter> get() {
		// The callback is resolved first, then wrapped by the module; a null loader raises
		// NullPointerException.
		return Preconditions.checkNotNull(module.provideLoader(callbackProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static factory method delegating directly to the constructor.
	 */
	public static Factory<DataProvider<SearchPresenter>> create(SearchModule module, Provider<FormCallback> callbackProvider) {
		return new SearchModuleLoaderFactory(module, callbackProvider);
	}
}
