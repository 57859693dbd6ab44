/*
 * Declares one method through which a DetailsActivity is handed over for injection.
 */
package com.blog.reader.component;

import com.blog.reader.view.activity.DetailsActivity;

public interface DetailsInjector {
  void injectDetails(DetailsActivity activity);
}
