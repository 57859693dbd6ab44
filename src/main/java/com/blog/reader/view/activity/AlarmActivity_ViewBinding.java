/*
 * Finds five views in the source view by id and assigns them to the matching AlarmActivity fields.
 * unbind sets those fields to null and drops the target. The string passed with each lookup names
 * the field, for the error raised when an id is missing or the view has another type.
 */
package com.blog.reader.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class AlarmActivity_ViewBinding implements Unbinder {
    private AlarmActivity target;

    public AlarmActivity_ViewBinding(AlarmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws instead of returning null, so after this constructor all
        // five fields are non-null.
        target.mCenterImageView = Utils.findRequiredViewAsType(source, R.id.centerImageView, "field 'mCenterImageView'", ImageView.class);
        target.mMainLogoImageView = Utils.findRequiredViewAsType(source, R.id.tbMainLogo, "field 'mMainLogoImageView'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAlarmsMainTitleTextView = Utils.findRequiredViewAsType(source, R.id.alarms_main_title_text_view, "field 'mAlarmsMainTitleTextView'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AlarmActivity target = this.target;

        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target reference is cleared before the fields, so any later unbind fails at the
        // check above.
        this.target = null;
        target.mCenterImageView = null;
        target.mMainLogoImageView = null;
        target.mToolbar = null;
        target.mAlarmsMainTitleTextView = null;
        target.mRootView = null;
    }
}
