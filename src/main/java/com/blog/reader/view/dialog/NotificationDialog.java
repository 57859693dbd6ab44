/*
 * Cancelable message dialog: newInstance stores title and text string resource ids, bindContent
 * shows them once BaseDialog.onViewCreated runs, and the OK button dismisses it.
 */
package com.blog.reader.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blog.reader.R;

public class NotificationDialog extends BaseDialog {
    @BindView(R.id.notification_title_text_view)
    TextView mNotificationTitleTextView;
    @BindView(R.id.notification_text_text_view)
    TextView mNotificationTextTextView;
    @BindView(R.id.notification_ok_button)
    Button mNotificationOkButton;

    /**
     * Ids must be string resources, read back under the keys "title" and "text".
     */
    public static NotificationDialog newInstance(int title, int text) {
        NotificationDialog dialog = new NotificationDialog();

        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("text", text);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_notification, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void bindContent() {
        // Skipped without arguments or bound views, leaving the layout texts.
        if (getArguments() != null) {
            if ((mNotificationTitleTextView != null) && (mNotificationTextTextView != null)) {
                mNotificationTextTextView.setText(getArguments().getInt("text"));
                mNotificationTitleTextView.setText(getArguments().getInt("title"));
            }
        }
    }

    @OnClick(R.id.notification_ok_button)
    public void onClick() {
        dismiss();
    }
}
