/*
 * Declares the single method ItemsComponent implements to inject an ItemsFragment.
 */
package com.blog.reader.component;

import com.blog.reader.view.fragment.ItemsFragment;

public interface ItemsInjector {
  void injectItems(ItemsFragment fragment);
}
