/*
 * Declares the single call that fills a CreateAlarmFragment's injected members.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.CreateAlarmFragment;

public interface CreateAlarmFragmentInjector {
   public void inject(CreateAlarmFragment fragment);
}
