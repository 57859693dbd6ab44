/*
 * Exposes SearchModule.provideCallback as a Dagger Factory, so each get returns a new FormCallback
 * built by the module and fails on null.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.FormCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModuleCallbackFactory implements Factory<FormCallback> {

	private final SearchModule module;

	public SearchModuleCallbackFactory(SearchModule module) {
		// Only enforced with assertions enabled; a null module otherwise fails on the first get.
		assert module != null;
		this.module = module;
	}

	@Override
	public FormCallback get() {
		// A null module result throws NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<FormCallback> create(SearchModule module) {
		return new SearchModuleCallbackFactory(module);
	}
}
