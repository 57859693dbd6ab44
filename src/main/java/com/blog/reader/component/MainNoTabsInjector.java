/*
 * Declares the single method MainNoTabsComponent implements to inject a MainNoTabsActivity.
 */
package com.blog.reader.component;

import com.blog.reader.view.activity.MainNoTabsActivity;

public interface MainNoTabsInjector {
  void injectMainNoTabs(MainNoTabsActivity activity);
}
