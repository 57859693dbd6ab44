/*
 * Declares the single method MainComponent implements to inject a MainActivity.
 */
package com.blog.reader.component;

import com.blog.reader.view.activity.MainActivity;

public interface MainInjector {
  void injectMain(MainActivity activity);
}
