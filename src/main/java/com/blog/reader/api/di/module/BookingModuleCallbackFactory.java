/*
 * Wraps BookingModule.provideCallback in a Dagger Factory, so each get yields a new ItemsCallback
 * from the module or fails on null.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.ItemsCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModuleCallbackFactory implements Factory<ItemsCallback> {

	private final BookingModule module;

	public BookingModuleCallbackFactory(BookingModule module) {
		// This check only runs with assertions enabled; a null module otherwise fails at the first
		// get.
		assert module != null;
		this.module = module;
	}

	@Override
	public ItemsCallback get() {
		// A null from the module throws NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.provideCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ItemsCallback> create(BookingModule module) {
		return new BookingModuleCallbackFactory(module);
	}
}
