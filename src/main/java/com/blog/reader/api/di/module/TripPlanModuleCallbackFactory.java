/*
 * Wraps TripPlanModule.provideCallback in a Dagger Factory: each get returns a newly built
 * UpdateCallback and throws if the module returns null.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.UpdateCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripPlanModuleCallbackFactory implements Factory<UpdateCallback> {

	private final TripPlanModule module;

	public TripPlanModuleCallbackFactory(TripPlanModule module) {
		// This assertion only fires when assertions are enabled; otherwise a null module fails
		// inside get.
		assert module != null;
		this.module = module;
	}

	@Override
	public UpdateCallback get() {
		// checkNotNull converts a null module result into a NullPointerException with this
		// message.
		return Preconditions.checkNotNull(module.provideCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<UpdateCallback> create(TripPlanModule module) {
		return new TripPlanModuleCallbackFactory(module);
	}
}
