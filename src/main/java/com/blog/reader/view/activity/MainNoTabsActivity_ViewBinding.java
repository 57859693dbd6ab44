/*
 * Looks up the logo, root layout and toolbar of MainNoTabsActivity by id when constructed, and
 * nulls those fields on unbind. A second unbind throws IllegalStateException.
 */
package com.blog.reader.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class MainNoTabsActivity_ViewBinding implements Unbinder {
  private MainNoTabsActivity target;

  public MainNoTabsActivity_ViewBinding(MainNoTabsActivity target, View source) {
    this.target = target;

    // Fails if the layout lacks the id or holds a view of another type. It runs when
    // ButterKnife.bind is called in onCreate.
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.tbMainLogo, "field 'mLogoImageView'", ImageView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainNoTabsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImageView = null;
    target.mRootLayout = null;
    target.mToolbar = null;
  }
}
