/*
 * Binds the toolbar, root LinearLayout and logo of SearchFiltersActivity by id, and clears them on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.blog.reader.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class SearchFiltersActivity_ViewBinding implements Unbinder {
  private SearchFiltersActivity target;

  public SearchFiltersActivity_ViewBinding(SearchFiltersActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // root_layout must be a LinearLayout in this layout or the typed lookup fails; the activity
    // passes it to DisplayUtils.adjustRootView.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootView'", LinearLayout.class);
    target.mTbMainLogo = Utils.findRequiredViewAsType(source, R.id.tbMainLogo, "field 'mTbMainLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchFiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRootView = null;
    target.mTbMainLogo = null;
  }
}
