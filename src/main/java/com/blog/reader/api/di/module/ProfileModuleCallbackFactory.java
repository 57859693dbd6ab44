/*
 * Exposes ProfileModule.provideCallback through Dagger's Factory interface: every get yields a
 * freshly built VoidCallback or throws on null.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.VoidCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModuleCallbackFactory implements Factory<VoidCallback> {

	private final ProfileModule module;

	public ProfileModuleCallbackFactory(ProfileModule module) {
		// This check only runs when assertions are enabled; otherwise a null module fails later in
		// get.
		assert module != null;
		this.module = module;
	}

	@Override
	public VoidCallback get() {
		// checkNotNull throws NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(module.provideCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<VoidCallback> create(ProfileModule module) {
		return new ProfileModuleCallbackFactory(module);
	}
}
