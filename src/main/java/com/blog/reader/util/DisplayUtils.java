/*
 * Static helpers that screens call to hide the keyboard, reformat post dates, read the screen size
 * and set up their window. Each helper acts on the activity passed to it, and none of them keeps
 * any state between calls.
 */
package com.blog.reader.util;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DisplayUtils {

  /**
   * Does nothing without an activity or a focused view.
   */
  public static void hideKeyboard(AppCompatActivity activity) {
    if (activity != null && activity.getCurrentFocus() != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      // The token of the focused view names the window whose keyboard is hidden. Passing 0 means
      // no extra flags.
      imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
  }

  /**
   * Turns "yyyy-MM-dd HH:mm:ss" into "dd.MM.yyyy"; an unparseable date is returned as it is.
   */
  public static String formatDate(String postDate) {
    try {
      // The parser uses an English locale, so reading the input does not follow the device's
      // locale. SearchFormUtils produces the output string with the given pattern.
      return SearchFormUtils.formatDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(postDate), "dd.MM.yyyy");
    } catch (ParseException e) {
      return postDate;
    }
  }

  public static int getScreenWidth(AppCompatActivity activity) {
    // Returns the width in raw pixels (not dp), taken from the current display metrics of the
    // resources.
    return activity.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight(AppCompatActivity activity) {
    // Returns the height in raw pixels, taken from the same display metrics as the width.
    return activity.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * Shows the back arrow on the toolbar, if the activity has one.
   */
  public static void configureActivity(AppCompatActivity activity) {
    if (activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  public static void adjustActivity(AppCompatActivity activity) {
    // With ADJUST_RESIZE the window shrinks above the soft keyboard instead of being covered by
    // it.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  public static void adjustRootView(AppCompatActivity activity, View rootView) {
    // Setting fitsSystemWindows lets the root view take padding for the system bars.
    rootView.setFitsSystemWindows(true);
  }

  public static void adjustForScreen(AppCompatActivity activity, View rootView) {
    // Delegates straight to adjustRootView with the same arguments.
    adjustRootView(activity, rootView);
  }
}
