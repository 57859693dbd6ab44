// Stand-in for the job dispatcher's FirebaseJobDispatcher (no registry here serves the library).
// Builds jobs and hands them to the driver.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Hands the job straight to the driver with no validation or failure check, unlike the
     * library, which throws when the job cannot be scheduled.
     */
    public void mustSchedule(Job job) {
        driver.schedule(job);
    }

    public int cancel(String tag) {
        return driver.cancel(tag);
    }
}
