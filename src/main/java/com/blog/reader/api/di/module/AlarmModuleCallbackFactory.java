/*
 * Adapts AlarmModule.provideCallback to Dagger's Factory interface: each get asks the module for a
 * new callback and rejects a null result.
 */
package com.blog.reader.api.di.module;

import com.blog.reader.callbacks.TravelAlarmCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlarmModuleCallbackFactory implements Factory<TravelAlarmCallback> {

	private final AlarmModule module;

	public AlarmModuleCallbackFactory(AlarmModule module) {
		// This assert only runs when assertions are enabled; otherwise a null module surfaces
		// later as a NullPointerException in get.
		assert module != null;
		this.module = module;
	}

	@Override
	public TravelAlarmCallback get() {
		// checkNotNull throws NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(module.provideCallback(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<TravelAlarmCallback> create(AlarmModule module) {
		return new AlarmModuleCallbackFactory(module);
	}
}
