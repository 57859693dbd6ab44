/*
 * Fills LoadingDialog's title and content TextViews from the inflated layout, throwing if either
 * id is missing or not a TextView; unbind nulls them and may be called only once.
 */
package com.blog.reader.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.mLoadingTitleTextView = Utils.findRequiredViewAsType(source, R.id.loading_title_text_view, "field 'mLoadingTitleTextView'", TextView.class);
    target.mLoadingContentTextView = Utils.findRequiredViewAsType(source, R.id.loading_content_text_view, "field 'mLoadingContentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mLoadingTitleTextView = null;
    target.mLoadingContentTextView = null;
  }
}
