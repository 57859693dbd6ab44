/*
 * Connects the five TextView fields of a CommentSectionRecyclerViewAdapter.CommentViewHolder to
 * the views of one comment row, and detaches them again. The constructor looks each view up by id
 * inside source. unbind drops the holder reference and nulls the same fields, so each instance
 * unbinds at most once.
 */
package com.blog.reader.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public class CommentSectionRecyclerViewAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentSectionRecyclerViewAdapter.CommentViewHolder holder;

  public CommentSectionRecyclerViewAdapter$CommentViewHolder_ViewBinding(CommentSectionRecyclerViewAdapter.CommentViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws when source has no view with this id or the view is not a
    // TextView, and it names the quoted field in the message.
    holder.indentation = Utils.findRequiredViewAsType(source, R.id.txtIndentation, "field 'indentation'", TextView.class);
    holder.whoWroteIt = Utils.findRequiredViewAsType(source, R.id.txtWhoWoreIt, "field 'whoWroteIt'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'date'", TextView.class);
    holder.comment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'comment'", TextView.class);
    holder.answer = Utils.findRequiredViewAsType(source, R.id.txtAnswer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentSectionRecyclerViewAdapter.CommentViewHolder holder = this.holder;
    // A second unbind finds holder already null and fails instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.indentation = null;
    holder.whoWroteIt = null;
    holder.date = null;
    holder.comment = null;
    holder.answer = null;
  }
}
