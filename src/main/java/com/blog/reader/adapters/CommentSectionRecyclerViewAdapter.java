/*
 * Shows a list of CommentPlusIndent entries as comment_item rows. Binding a row renders the
 * comment body as HTML with clickable links and fills the date, the author line and an indentation
 * label. It also wires the answer view to report that comment's id to the host fragment, which
 * supplies string resources as well.
 */
package com.blog.reader.adapters;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.adapters.helpers.StringCallback;
import com.blog.reader.model.CommentPlusIndent;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.view.fragment.BasePresenterFragment;

import java.util.List;

/**
 * RecyclerView adapter for the comment section.
 */
public class CommentSectionRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * The host must also implement StringCallback, because the answer click casts it without a
     * check and would throw ClassCastException for any other fragment.
     */
    private BasePresenterFragment host;
    private List<CommentPlusIndent> comments;

    public CommentSectionRecyclerViewAdapter(final List<CommentPlusIndent> comments, final BasePresenterFragment host) {
        this.comments = comments;
        this.host = host;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Inflate a new row from the XML layout
        final View rowView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.comment_item, parent, false);

        return new CommentViewHolder(rowView);
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast holds, and a null entry is skipped
     * entirely. From API 24 on, fromHtml takes FROM_HTML_MODE_LEGACY, since the one-argument form
     * is deprecated there and the flagged form does not exist below that level.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Get reference to the row container
        final CommentViewHolder rowHolder = (CommentViewHolder) holder;

        // Fill comment information (if any) into the viewholder
        if (comments.get(position) != null) {

            // Get current comment
            final CommentPlusIndent item = comments.get(position);

            // Fill data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // HTML parsing with flags if API >= 24
                rowHolder.comment.setText(Html.fromHtml(item.getComment().getContent(), Html.FROM_HTML_MODE_LEGACY));

            } else {

                // Legacy HTML parsing otherwise
                rowHolder.comment.setText(Html.fromHtml(item.getComment().getContent()));
            }

            // Enable hrefs in comments
            rowHolder.comment.setMovementMethod(LinkMovementMethod.getInstance());

            rowHolder.date.setText(DisplayUtils.formatDate(item.getComment().getDate()));

            // said_text serves as the format pattern, with the author's name as its only argument.
            rowHolder.whoWroteIt.setText(String.format(host.getResources().getString(R.string.said_text), item.getComment().getName()));

            // Only the three CommentPlusIndent constants set a label; any other value leaves the
            // indentation view as it was.
            switch (item.getIndentation()) {

                case CommentPlusIndent.NO_INDENTATION: {

                    rowHolder.indentation.setText(R.string.no_indentation);
                    break;
                }

                case CommentPlusIndent.INDENTATION_L1: {

                    rowHolder.indentation.setText(R.string.indentation_l1);
                    break;
                }

                case CommentPlusIndent.INDENTATION_L2: {

                    rowHolder.indentation.setText(R.string.indentation_l2);
                    break;
                }
            }

            // Each bind installs a new listener that replaces the row's previous one, so a
            // recycled row answers for the comment it now shows. The id is turned into a string
            // before it reaches onValue.
            rowHolder.answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    ((StringCallback)host).onValue(item.getComment().getId().toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so onBindViewHolder never runs against it.
        return comments != null ? comments.size() : 0;
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtIndentation)
        TextView indentation;

        @BindView(R.id.txtWhoWoreIt)
        TextView whoWroteIt;

        @BindView(R.id.txtDate)
        TextView date;

        @BindView(R.id.txtComment)
        TextView comment;

        @BindView(R.id.txtAnswer)
        TextView answer;

        CommentViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
