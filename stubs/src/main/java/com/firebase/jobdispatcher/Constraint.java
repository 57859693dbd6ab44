// Stand-in for the job dispatcher's Constraint constants (no registry here serves the library).
package com.firebase.jobdispatcher;

public final class Constraint {
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
