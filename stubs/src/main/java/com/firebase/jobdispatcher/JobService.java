// Stand-in for the job dispatcher's JobService (no registry here serves the library).
// A Service that hands each start intent to onStartJob, and stops once the job is finished.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /**
     * A job that returns false has no more work, so the service stops.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters(intent.getExtras()))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * The job has no more work, so the service stops.
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        // needsReschedule is ignored and the job is never retried, unlike the library, which
        // reschedules it when that is true.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
