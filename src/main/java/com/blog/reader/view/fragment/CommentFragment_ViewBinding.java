/*
 * Finds CommentFragment's name and comment EditTexts in the inflated layout and assigns them to
 * its fields. unbind sets both fields back to null and throws IllegalStateException if called a
 * second time.
 */
package com.blog.reader.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public final class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mNameEditText'", EditText.class);
    target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'mCommentEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A null target marks that the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEditText = null;
    target.mCommentEditText = null;
  }
}
