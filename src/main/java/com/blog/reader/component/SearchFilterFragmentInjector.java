/*
 * Declares the single call that fills a SearchFilterFragment's injected members.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.SearchFilterFragment;

public interface SearchFilterFragmentInjector {
   public void inject(SearchFilterFragment fragment);
}
