/*
 * Progress dialog showing a title and text taken from string resource ids. BaseDialog makes it
 * non-cancelable, so back presses and outside taps do not close it and code must dismiss it.
 * onStart sizes the window to full width and wrapped height, and onDismiss forwards to the dialog
 * it receives.
 */
package com.blog.reader.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;

public class LoadingDialog extends BaseDialog {
    @BindView(R.id.loading_title_text_view)
    TextView mLoadingTitleTextView;
    @BindView(R.id.loading_content_text_view)
    TextView mLoadingContentTextView;

    /**
     * Both ids must be string resources; bindContent reads them back under the keys "title" and
     * "text".
     */
    public static LoadingDialog newInstance(int title, int text) {
        LoadingDialog dialog = new LoadingDialog();

        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("text", text);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_loading, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void bindContent() {
        // Without arguments or bound views, the texts stay as the layout defines them.
        if (getArguments() != null) {
            if ((mLoadingContentTextView != null) && (mLoadingTitleTextView != null)) {
                mLoadingContentTextView.setText(getArguments().getInt("text"));
                mLoadingTitleTextView.setText(getArguments().getInt("title"));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width fills the parent and height wraps the content. This is applied after
        // super.onStart().
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
