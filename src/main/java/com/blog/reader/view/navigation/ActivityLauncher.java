/*
 * Starts one activity from another, optionally finishing the current one first; instances act as
 * click listeners with fixed arguments, and launch can be called directly.
 */
package com.blog.reader.view.navigation;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ActivityLauncher implements View.OnClickListener {
    private AppCompatActivity activity;
    private Class<?> targetClass;
    private boolean finishFirst;

    public ActivityLauncher(AppCompatActivity activity, Class<?> targetClass, boolean finishFirst) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.finishFirst = finishFirst;
    }

    @Override
    public void onClick(View view) {
        launch(activity, targetClass, finishFirst);
    }

    public static void launch(AppCompatActivity activity, Class<?> targetClass, Boolean finishFirst) {
        // finish() only marks the activity to close, so startActivity on it still runs afterwards.
        if (finishFirst) {
            activity.finish();
        }
        activity.startActivity(new Intent(activity, targetClass));
    }
}
