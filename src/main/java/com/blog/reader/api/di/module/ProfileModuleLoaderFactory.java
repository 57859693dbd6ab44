/*
 * Adapts ProfileModule.provideLoader to Dagger's Factory. Each get takes a VoidCallback from the
 * injected provider, has the module wrap it in a DataProvider, and rejects a null result.
 * ProfileModuleCallbackFactory can fill the callback provider role.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.VoidCallback;
import com.blog.reader.presenter2.ProfilePresenter;
import com.blog.reader.loader.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileModuleLoaderFactory implements Factory<DataProvider<ProfilePresenter>> {

	private final ProfileModule module;

	/**
	 * Called on every get, so its scoping decides whether loaders share a callback.
	 */
	private final Provider<VoidCallback> callbackProvider;

	public ProfileModuleLoaderFactory(ProfileModule module, Provider<VoidCallback> callbackProvider) {
		assert module != null;
		this.module = module;
		assert callbackProvider != null;
		this.callbackProvider = callbackProvider;
	}

	@Override
	public DataProvider<ProfilePresenter> get() {
		// The callback is obtained before provideLoader runs; a null return throws
		// NullPointerException.
		return Preconditions.checkNotNull(module.provideLoader(callbackProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point equivalent to calling the constructor.
	 */
	public static Factory<DataProvider<ProfilePresenter>> create(ProfileModule module, Provider<VoidCallback> callbackProvider) {
		return new ProfileModuleLoaderFactory(module, callbackProvider);
	}
}
