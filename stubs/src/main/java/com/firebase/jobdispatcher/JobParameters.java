// Stand-in for the job dispatcher's JobParameters (no registry here serves the library).
// The extras a job was scheduled with.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public final class JobParameters {
    private final Bundle extras;

    /**
     * Only the extras are kept, while the library's parameters also give the job's tag.
     */
    JobParameters(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
