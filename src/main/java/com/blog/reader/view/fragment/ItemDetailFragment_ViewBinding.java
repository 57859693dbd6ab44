/*
 * Fills ItemDetailFragment's view fields from the inflated source view and forwards clicks on the
 * add-comment button to the fragment's onClick() through a debouncing listener. unbind() clears
 * those fields and removes the listener, and it may run only once per binding.
 */
package com.blog.reader.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class ItemDetailFragment_ViewBinding implements Unbinder {
    private ItemDetailFragment target;

    /**
     * Kept here because unbind() nulls target.mAddCommentButton before it removes the listener.
     */
    private View viewAddCommentButton;

    public ItemDetailFragment_ViewBinding(final ItemDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.content_linear_layout, "field 'mContentLinearLayout'", LinearLayout.class);
        target.mPicImageView = Utils.findRequiredViewAsType(source, R.id.pic_image_view, "field 'mPicImageView'", ImageView.class);
        target.mCommentSectionTextView = Utils.findRequiredViewAsType(source, R.id.comment_section_text_view, "field 'mCommentSectionTextView'", TextView.class);
        target.mHtmlItemWebView = Utils.findRequiredViewAsType(source, R.id.html_item_web_view, "field 'mHtmlItemWebView'", WebView.class);
        target.mCommentSectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_section_recycler_view, "field 'mCommentSectionRecyclerView'", RecyclerView.class);
        target.mRootNestedScrollView = Utils.findRequiredViewAsType(source, R.id.root_nested_scroll_view, "field 'mRootNestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.add_comment_button, "field 'mAddCommentButton' and method 'onClick'");
        target.mAddCommentButton = Utils.castView(view, R.id.add_comment_button, "field 'mAddCommentButton'", Button.class);
        viewAddCommentButton = view;
        // The listener captures the fragment, which is why unbind() detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ItemDetailFragment target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLinearLayout = null;
        target.mPicImageView = null;
        target.mCommentSectionTextView = null;
        target.mHtmlItemWebView = null;
        target.mCommentSectionRecyclerView = null;
        target.mRootNestedScrollView = null;
        target.mAddCommentButton = null;

        // Removing the listener means the button no longer holds a reference to the fragment.
        viewAddCommentButton.setOnClickListener(null);
        viewAddCommentButton = null;
    }
}
