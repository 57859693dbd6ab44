/*
 * Declares one method through which a FormFragment is handed over for injection.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.FormFragment;

public interface FormInjector {
  void injectForm(FormFragment fragment);
}
