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
     * Nothing is done to the window when getDialog() or its window is null. Only LoadingDialog
     * gets setCancelable(false); every other subclass gets setCancelable(true).
     */
    private void configureWindow() {
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            setStyle(STYLE_NO_TITLE, 0);
        }
        if (this instanceof LoadingDialog) {
            setCancelable(false);
        } else {
            setCancelable(true);
        }
    }

    /**
     * Does nothing when getDialog() or its window is null.
     */
    public void setWindowSize(int width, int height) {
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            getDialog().getWindow().setLayout(width, height);
        }
    }

    public abstract void bindContent();
}
