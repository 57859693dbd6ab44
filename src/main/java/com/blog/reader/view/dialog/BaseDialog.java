package com.blog.reader.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

/**
 * Subclasses fill in their views in bindContent. It runs after configureWindow, once the view
 * exists.
 */
public abstract class BaseDialog extends DialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureWindow();
        bindContent();
    }

    /**
     * Nothing is done to the window when d() or its window is null. Only LoadingDialog gets
     * b(false); every other subclass gets b(true).
     */
    private void configureWindow() {
        if ((d() != null) && (d().getWindow() != null)) {
            d().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            a(STYLE_NO_TITLE, 0);
        }
        if (this instanceof LoadingDialog) {
            b(false);
        } else {
            b(true);
        }
    }

    /**
     * Does nothing when d() or its window is null.
     */
    public void setWindowSize(int width, int height) {
        if ((d() != null) && (d().getWindow() != null)) {
            d().getWindow().setLayout(width, height);
        }
    }

    public abstract void bindContent();
}
