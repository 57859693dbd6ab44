/*
 * Declares the single call that fills an AlarmActivity's injected members.
 */
package com.blog.reader.component;

import com.blog.reader.view.activity.AlarmActivity;

public interface AlarmActivityInjector {
   public void inject(AlarmActivity activity);
}
