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
     * The "title" and "text" arguments hold string resource ids; bindContent reads them back under
     * the same keys.
     */
    public static DeleteTravelAlarmDialog newInstance(int titleId, int textId) {
        DeleteTravelAlarmDialog dialog = new DeleteTravelAlarmDialog();

        Bundle args = new Bundle();
        args.putInt("title", titleId);
        args.putInt("text", textId);

        dialog.g(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_delete_travel_alarm, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void bindContent() {
        // Text is set only when the arguments exist and both views are bound; otherwise nothing is
        // shown.
        if (k() != null) {
            if ((mDeleteContentTextView != null) && (mDeleteTitleTextView != null)) {
                // setText(int) looks up a string resource, so an id that is not a string resource
                // throws.
                mDeleteContentTextView.setText(k().getInt("text"));
                mDeleteTitleTextView.setText(k().getInt("title"));
            }
        }
    }

    @Override
    public void g() {
        super.g();
        // Width fills the parent and height wraps the content. This is applied after super.g().
        setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void i() {
        super.i();
        // Must run only once per binding; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.delete_cancel, R.id.delete_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_cancel: {
                c();
                break;
            }
            case R.id.delete_ok: {
                // The fragment in R.id.alarms_fragment must implement ActionCallback, or the cast
                // throws. The dialog is closed by c() whether or not the host is AlarmActivity.
                if (o() instanceof AlarmActivity) {
                    ((ActionCallback) ((AlarmActivity) o()).findFragment(R.id.alarms_fragment)).onActionCompleted();
                }
                c();
                break;
            }
        }
    }
}
