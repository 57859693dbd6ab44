// Stand-in for the job dispatcher's JobTrigger (no registry here serves the library).
// An execution window, in seconds from scheduling.
package com.firebase.jobdispatcher;

public final class JobTrigger {
    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}
