/*
 * Declares the single call that fills a CommentFragment's injected members.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.CommentFragment;

public interface CommentFragmentInjector {
   public void inject(CommentFragment fragment);
}
