/*
 * Declares the single call that fills a SearchFiltersActivity's injected members.
 */
package com.blog.reader.component;

import com.blog.reader.view.activity.SearchFiltersActivity;

public interface SearchFiltersActivityInjector {
   public void inject(SearchFiltersActivity activity);
}
