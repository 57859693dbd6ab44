/*
 * Declares the single call that fills an AlarmItemsFragment's injected members.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.AlarmItemsFragment;

public interface AlarmItemsFragmentInjector {
   public void inject(AlarmItemsFragment fragment);
}
