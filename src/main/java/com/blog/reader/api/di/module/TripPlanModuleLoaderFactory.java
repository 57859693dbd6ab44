/*
 * Adapts TripPlanModule.provideLoader to Dagger's Factory. Every get resolves an UpdateCallback
 * from the injected provider, has the module wrap it in a DataProvider, and rejects null.
 * TripPlanModuleCallbackFactory can be supplied as that callback provider.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.UpdateCallback;
import com.blog.reader.presenter2.TripPlanPresenter;
import com.blog.reader.loader.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripPlanModuleLoaderFactory implements Factory<DataProvider<TripPlanPresenter>> {

	private final TripPlanModule module;

	/**
	 * Read on every get, so whether successive loaders share a callback depends on this provider's
	 * scoping.
	 */
	private final Provider<UpdateCallback> callbackProvider;

	public TripPlanModuleLoaderFactory(TripPlanModule module, Provider<UpdateCallback> callbackProvider) {
		assert module != null;
		this.module = module;
		assert callbackProvider != null;
		this.callbackProvider = callbackProvider;
	}

	@Override
	public DataProvider<TripPlanPresenter> get() {
		// The callback is fetched before provideLoader runs; a null result throws
		// NullPointerException with the message below.
		return Preconditions.checkNotNull(module.provideLoader(callbackProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point with the same effect as the constructor.
	 */
	public static Factory<DataProvider<TripPlanPresenter>> create(TripPlanModule module, Provider<UpdateCallback> callbackProvider) {
		return new TripPlanModuleLoaderFactory(module, callbackProvider);
	}
}
