/*
 * The one-argument and two-argument constructors both funnel into the three-argument one. That
 * constructor sets the label and registers the view as its own click listener. The open flag is
 * the only state, and each click flips it before the listener hears about it.
 */
package com.blog.reader.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.blog.reader.R;

/**
 * Tappable label of the search form. Each tap flips between closed (the start state) and open, and
 * tells the listener to show or hide the advanced options.
 */
public class AdvancedOptionsView extends AppCompatTextView implements View.OnClickListener {

    private AdvancedOptionsListener listener;
    /**
     * The flag flips on every click even when no listener is set. As a result, a listener attached
     * later starts from whatever state the earlier taps left.
     */
    private boolean open = false;

    public AdvancedOptionsView(Context context) {
        this(context, null);
    }

    public AdvancedOptionsView(Context context, AttributeSet attrs) {
        // Using textViewStyle as the default keeps the styling that a plain text view would get
        // from the theme.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AdvancedOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A text given in the layout wins over the default label.
        if (getText().length() == 0) {
            setText(R.string.text_advanced_options);
        }
        // The view handles its own clicks, so callers only need to set the listener.
        setOnClickListener(this);
    }

    public void setAdvancedOptionsViewListener(AdvancedOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The flag flips first, so the first tap reports show and the second reports hide.
        open = !open;
        if (listener != null) {
            if (open) {
                listener.showAdvancedOptions();
            } else {
                listener.hideAdvancedOptions();
            }
        }
    }
}
