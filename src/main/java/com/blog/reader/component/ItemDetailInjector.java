/*
 * Declares one method through which an ItemDetailFragment is handed over for injection.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.ItemDetailFragment;

public interface ItemDetailInjector {
  void injectItemDetail(ItemDetailFragment fragment);
}
