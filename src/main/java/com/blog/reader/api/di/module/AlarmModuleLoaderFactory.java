/*
 * Adapts AlarmModule.provideLoader to Dagger's Factory. Each get first pulls a TravelAlarmCallback
 * from the injected provider, then asks the module to wrap it in a DataProvider, and rejects a
 * null result. AlarmModuleCallbackFactory can serve as that callback provider.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.TravelAlarmCallback;
import com.blog.reader.presenter2.AlarmPresenter;
import com.blog.reader.loader.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmModuleLoaderFactory implements Factory<DataProvider<AlarmPresenter>> {

	private final AlarmModule module;

	/**
	 * This is queried on every get, so whether loaders share a callback depends on how this
	 * provider is scoped.
	 */
	private final Provider<TravelAlarmCallback> callbackProvider;

	public AlarmModuleLoaderFactory(AlarmModule module, Provider<TravelAlarmCallback> callbackProvider) {
		assert module != null;
		this.module = module;
		assert callbackProvider != null;
		this.callbackProvider = callbackProvider;
	}

	@Override
	public DataProvider<AlarmPresenter> get() {
		// The callback is resolved before provideLoader runs; a null loader throws
		// NullPointerException with the message below.
		return Preconditions.checkNotNull(module.provideLoader(callbackProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point equivalent to calling the constructor.
	 */
	public static Factory<DataProvider<AlarmPresenter>> create(AlarmModule module, Provider<TravelAlarmCallback> callbackProvider) {
		return new AlarmModuleLoaderFactory(module, callbackProvider);
	}
}
