/*
 * Binds four views of DetailsActivity by id from the source view and clears them again on unbind.
 * Each lookup throws, naming the field, if its id is missing or the view has another type.
 */
package com.blog.reader.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        this.target = target;

        // Bound to the same ids as in AlarmActivity, so both layouts must contain these views.
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.tbMainLogo, "field 'mLogo'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mRootView'", LinearLayout.class);
        target.mCenterImageView = Utils.findRequiredViewAsType(source, R.id.centerImageView, "field 'mCenterImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;

        // Unbinding twice reaches this throw, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first keeps the check above accurate even if a later line failed.
        this.target = null;
        target.mLogo = null;
        target.mToolbar = null;
        target.mRootView = null;
        target.mCenterImageView = null;
    }
}
