// Stand-in for the background-task helper's runner (no registry here serves the library).
// Runs the work off the main thread and hands its result or exception to the callback on the
// main thread.
package com.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class e {
    private e() {
    }

    public static <T> void a(final Context context, final b_2 work, final c<T> completion) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    @SuppressWarnings("unchecked")
                    final T result = (T) work.b();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.a(context, result);
                        }
                    });
                } catch (final Exception exception) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completion.a(context, exception);
                        }
                    });
                }
            }
        }).start();
    }
}
