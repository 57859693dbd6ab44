// Stand-in for Fabric's kit registry (no registry here serves the library).
// Holds the kits the app starts with.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    /**
     * Only stores the kits; unlike Fabric, no kit is started here.
     */
    public static Fabric with(Context context, Object... kits) {
        return new Fabric(kits);
    }
}
