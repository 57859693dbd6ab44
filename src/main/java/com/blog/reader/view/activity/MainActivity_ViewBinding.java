/*
 * Binds six MainActivity view fields by id from a source view, and clears them again. The
 * constructor looks up each view with findRequiredViewAsType, which fails if the id is missing or
 * the view has another type. unbind nulls the same fields and may run only once per binding.
 */
package com.blog.reader.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is independent; the description string only names the field in the failure
    // message.
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.tbMainLogo, "field 'mLogoImageView'", ImageView.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.slidingTabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mTabPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'mTabPager'", ViewPager.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImageView = null;
    target.mSlidingTabs = null;
    target.mTabPager = null;
    target.mRootLayout = null;
    target.mToolbar = null;
    target.mAppbar = null;
  }
}
