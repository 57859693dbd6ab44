/*
 * Declares one method through which an EditAlarmFragment is handed over for injection.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.EditAlarmFragment;

public interface EditAlarmInjector {
  void injectEditAlarm(EditAlarmFragment fragment);
}
