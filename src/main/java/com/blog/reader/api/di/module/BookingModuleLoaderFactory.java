/*
 * Adapts BookingModule.provideLoader to Dagger's Factory. On each get it pulls an ItemsCallback
 * from the injected provider, hands it to the module, and rejects a null DataProvider.
 * BookingModuleCallbackFactory can be passed as that callback provider.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.ItemsCallback;
import com.blog.reader.presenter2.BookingPresenter;
import com.blog.reader.loader.DataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingModuleLoaderFactory implements Factory<DataProvider<BookingPresenter>> {

	private final BookingModule module;

	/**
	 * This provider is consulted on every get, so its scoping decides whether successive loaders
	 * share one callback.
	 */
	private final Provider<ItemsCallback> callbackProvider;

	public BookingModuleLoaderFactory(BookingModule module, Provider<ItemsCallback> callbackProvider) {
		assert module != null;
		this.module = module;
		assert callbackProvider != null;
		this.callbackProvider = callbackProvider;
	}

	@Override
	public DataProvider<BookingPresenter> get() {
		// Order matters: the callback is obtained first and then passed into provideLoader; a null
		// result throws NullPointerException.
		return Preconditions.checkNotNull(module.provideLoader(callbackProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static factory method that simply delegates to the constructor.
	 */
	public static Factory<DataProvider<BookingPresenter>> create(BookingModule module, Provider<ItemsCallback> callbackProvider) {
		return new BookingModuleLoaderFactory(module, callbackProvider);
	}
}
