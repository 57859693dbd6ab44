/*
 * Exposes ExtraModule.createCallback as a Dagger Factory: each get asks the module for a
 * SimpleCallback and throws if the result is null.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.api.module.ExtraModule;
import com.blog.reader.callbacks.SimpleCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtraModuleCallbackFactory implements Factory<SimpleCallback> {

	private final ExtraModule module;

	public ExtraModuleCallbackFactory(ExtraModule module) {
		// This assertion only runs with assertions enabled, so a null module may otherwise go
		// unnoticed until get is called.
		assert module != null;
		this.module = module;
	}

	@Override
	public SimpleCallback get() {
		// A null result raises NullPointerException with the message below.
		return Preconditions.checkNotNull(module.createCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SimpleCallback> create(ExtraModule module) {
		return new ExtraModuleCallbackFactory(module);
	}
}
