// Stand-in for the job dispatcher's Lifetime constants (no registry here serves the library).
package com.firebase.jobdispatcher;

public final class Lifetime {
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
