/*
 * Adapts ExtraModule.createExtraPresenter to Dagger's Factory. Each get resolves a SimpleCallback
 * from the injected provider, passes it to the module to obtain a DataProvider of AboutPresenter,
 * and rejects null. ExtraModuleCallbackFactory can supply that callback provider.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.api.module.ExtraModule;
import com.blog.reader.callbacks.SimpleCallback;
import com.blog.reader.presenter2.AboutPresenter;
import com.blog.reader.loader.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExtraModuleLoaderFactory implements Factory<DataProvider<AboutPresenter>> {

	private final ExtraModule module;

	/**
	 * Read on every get, so its scoping decides whether successive loaders receive the same
	 * callback.
	 */
	private final Provider<SimpleCallback> callbackProvider;

	public ExtraModuleLoaderFactory(ExtraModule module, Provider<SimpleCallback> callbackProvider) {
		assert module != null;
		this.module = module;
		assert callbackProvider != null;
		this.callbackProvider = callbackProvider;
	}

	@Override
	public DataProvider<AboutPresenter> get() {
		// The callback is fetched before the module method runs; a null DataProvider throws
		// NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.createExtraPresenter(callbackProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point with the same effect as the constructor.
	 */
	public static Factory<DataProvider<AboutPresenter>> create(ExtraModule module, Provider<SimpleCallback> callbackProvider) {
		return new ExtraModuleLoaderFactory(module, callbackProvider);
	}
}
