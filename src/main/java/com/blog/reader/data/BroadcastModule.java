/*
 * Supplies AlarmComponent objects by calling newInstance on the component given to the
 * constructor. Each get therefore returns a new AlarmComponent with default state, not the
 * instance passed in.
 */
package com.blog.reader.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastModule implements Factory<AlarmComponent> {

    private final AlarmComponent mComponent;

    public BroadcastModule(AlarmComponent alarmComponent) {
        assert alarmComponent != null;
        mComponent = alarmComponent;
    }

    @Override
    public AlarmComponent get() {
        return Preconditions.checkNotNull(
                mComponent.newInstance(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlarmComponent> create(AlarmComponent alarmComponent) {
        return new BroadcastModule(alarmComponent);
    }
}
