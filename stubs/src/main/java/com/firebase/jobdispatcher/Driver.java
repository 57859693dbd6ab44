// Stand-in for the job dispatcher's Driver (no registry here serves the library).
// The scheduler that runs the jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    void schedule(Job job);

    int cancel(String tag);
}
