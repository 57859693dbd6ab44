/*
 * Exposes DetailsModule.provideCallback as a Dagger Factory; every get returns whatever new
 * DeleteCallback the module builds, and fails on null.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.DeleteCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsModuleCallbackFactory implements Factory<DeleteCallback> {

	private final DetailsModule module;

	public DetailsModuleCallbackFactory(DetailsModule module) {
		// Only enforced when assertions are enabled; otherwise a null module fails inside get.
		assert module != null;
		this.module = module;
	}

	@Override
	public DeleteCallback get() {
		// checkNotNull turns a null module result into a NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DeleteCallback> create(DetailsModule module) {
		return new DetailsModuleCallbackFactory(module);
	}
}
