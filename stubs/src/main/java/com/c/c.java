// Stand-in for the background-task helper's completion (no registry here serves the library).
// Both methods run on the main thread.
package com.c;

import android.content.Context;

public interface c<T> {
    /** The work's result. */
    void a(Context context, T result);

    /** The exception the work threw. */
    void a(Context context, Exception e);
}
