/*
 * Confirmation dialog for deleting a travel alarm. newInstance packs a title and a text string
 * resource id into the arguments, and BaseDialog.onViewCreated calls bindContent to show them once
 * the view is inflated and bound. Cancel only dismisses; OK, when the host is AlarmActivity,
 * reports completion to the fragment in its alarms container and then dismisses. The Unbinder
 * obtained in onCreateView is released in onDestroyView.
 */
package com.blog.reader.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blog.reader.R;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.callback.ActionCallback;

public class DeleteTravelAlarmDialog extends BaseDialog {
    @BindView(R.id.delete_title_text_view)
    TextView mDeleteTitleTextView;
    @BindView(R.id.delete_content_text_view)
    TextView mDeleteContentTextView;

    Unbinder unbinder;

    /**
     * Both ids must be string resources, since bindContent passes them to setText(int), and the
     * keys "title" and "text" must match the ones read there.
     */
    public static DeleteTravelAlarmDialog newInstance(int titleId, int textId) {
        DeleteTravelAlarmDialog dialog = new DeleteTravelAlarmDialog();

        Bundle args = new Bundle();
        args.putInt("title", titleId);
        args.putInt("text", textId);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_delete_travel_alarm, container, false);
        // Kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void bindContent() {
        // getInt returns 0 for a missing key, so the arguments must come from newInstance.
        if (getArguments() != null) {
            if ((mDeleteContentTextView != null) && (mDeleteTitleTextView != null)) {
                mDeleteContentTextView.setText(getArguments().getInt("text"));
                mDeleteTitleTextView.setText(getArguments().getInt("title"));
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
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.delete_cancel, R.id.delete_ok})
    public void onViewClicked(View view) {
        // Both buttons share this handler; the view id picks the branch.
        switch (view.getId()) {
            case R.id.delete_cancel: {
                dismiss();
                break;
            }
            case R.id.delete_ok: {
                // The fragment in R.id.alarms_fragment must implement ActionCallback, or the cast
                // throws. The dialog is closed by dismiss() whether or not the host is AlarmActivity.
                if (getActivity() instanceof AlarmActivity) {
                    ((ActionCallback) ((AlarmActivity) getActivity()).findFragment(R.id.alarms_fragment)).onActionCompleted();
                }
                dismiss();
                break;
            }
        }
    }
}
