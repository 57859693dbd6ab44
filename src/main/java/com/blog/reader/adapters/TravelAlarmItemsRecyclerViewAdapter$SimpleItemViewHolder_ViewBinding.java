/*
 * Links the six view fields of a TravelAlarmItemsRecyclerViewAdapter.SimpleItemViewHolder to one
 * post row of a travel alarm's list, and unlinks them later. The constructor resolves every view
 * by id within source. unbind forgets the holder first, then clears each field so the holder no
 * longer references the row's views.
 */
package com.blog.reader.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.blog.reader.R;

public class TravelAlarmItemsRecyclerViewAdapter$SimpleItemViewHolder_ViewBinding implements Unbinder {
  private TravelAlarmItemsRecyclerViewAdapter.SimpleItemViewHolder holder;

  public TravelAlarmItemsRecyclerViewAdapter$SimpleItemViewHolder_ViewBinding(TravelAlarmItemsRecyclerViewAdapter.SimpleItemViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws at once, with the field name in the message, if the row layout lacks this id or the
    // view is not an ImageView.
    holder.pic = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'pic'", ImageView.class);
    holder.container = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'container'", RelativeLayout.class);
    holder.labelAndText = Utils.findRequiredViewAsType(source, R.id.txtItemTitle, "field 'labelAndText'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(source, R.id.txtItemDate, "field 'date'", TextView.class);
    holder.comment = Utils.findRequiredViewAsType(source, R.id.txtItemComment, "field 'comment'", TextView.class);
    holder.root = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TravelAlarmItemsRecyclerViewAdapter.SimpleItemViewHolder holder = this.holder;
    if (holder == null) {
      // Unbind works once per instance; the null check turns a repeat call into an exception.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.pic = null;
    holder.container = null;
    holder.labelAndText = null;
    holder.date = null;
    holder.comment = null;
    holder.root = null;
  }
}
