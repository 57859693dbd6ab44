/*
 * Declares the single call that fills an AlarmsListFragment's injected members.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.AlarmsListFragment;

public interface AlarmsListFragmentInjector {
   public void inject(AlarmsListFragment fragment);
}
