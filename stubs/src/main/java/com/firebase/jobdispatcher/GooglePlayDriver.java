// Stand-in for the job dispatcher's Play services driver (no registry here serves the library).
// Starts each job's service through the Context from a main-thread Handler.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GooglePlayDriver implements Driver {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Runnable> pendingRuns = new HashMap<>();

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    /**
     * Runs the job at its window start (in seconds), and a recurring job again every window end.
     * A job whose tag is pending is replaced only when the job asks for it.
     */
    @Override
    public void schedule(final Job job) {
        if (job.replaceCurrent) {
            cancel(job.tag);
        } else if (pendingRuns.containsKey(job.tag)) {
            return;
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                // Starts the service without waiting for the job's constraints, unlike the
                // library, which holds the job until they are met.
                context.startService(new Intent(context, job.service).setAction(job.tag).putExtras(job.extras));
                if (job.recurring) {
                    handler.postDelayed(this, job.trigger.windowEnd * 1000L);
                } else {
                    pendingRuns.remove(job.tag);
                }
            }
        };
        pendingRuns.put(job.tag, run);
        handler.postDelayed(run, job.trigger.windowStart * 1000L);
    }

    @Override
    public int cancel(String tag) {
        Runnable run = pendingRuns.remove(tag);
        if (run != null) {
            handler.removeCallbacks(run);
        }
        return 0;
    }
}
