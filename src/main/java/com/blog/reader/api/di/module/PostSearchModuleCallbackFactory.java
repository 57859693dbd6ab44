/*
 * Wraps PostSearchModule.provideCallback in a Dagger Factory, so each get returns a newly built
 * CreateCallback or throws when the module returns null.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.CreateCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostSearchModuleCallbackFactory implements Factory<CreateCallback> {

	private final PostSearchModule module;

	public PostSearchModuleCallbackFactory(PostSearchModule module) {
		// This assertion is skipped unless assertions are enabled; a null module would then fail
		// at get.
		assert module != null;
		this.module = module;
	}

	@Override
	public CreateCallback get() {
		// A null result produces a NullPointerException with this message.
		return Preconditions.checkNotNull(module.provideCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<CreateCallback> create(PostSearchModule module) {
		return new PostSearchModuleCallbackFactory(module);
	}
}
