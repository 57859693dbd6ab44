/*
 * Turns a RecentPost's post list into reiseuhu_item rows with thumbnail, title, date and comment
 * count. Binding loads the full-size thumbnail through ImageHelper or paints the image black. It
 * sizes the image container from the screen width and slides the row in the first time its
 * position is reached. cancelHolderAnimation clears that slide when a row detaches.
 */
package com.blog.reader.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blog.reader.R;
import com.blog.reader.model.recentpost.Post;
import com.blog.reader.model.recentpost.RecentPost;
import com.blog.reader.splash.ImageHelper;
import com.blog.reader.util.DisplayUtils;
import com.blog.reader.util.Logger;
import com.blog.reader.util.ResourceCallback;

/**
 * RecyclerView adapter for the list of recent posts.
 */
public class ItemsRecyclerViewAdapter extends RecyclerView.Adapter {

    private android.support.v7.app.AppCompatActivity activity;
    /**
     * Highest position that has slid in so far; starting at -1 lets position 0 animate. Rows
     * animate only while this value climbs: after binding 0 to 5 it holds 5, so scrolling back to
     * 2 shows no slide and reaching 6 animates again.
     */
    private int lastAnimatedPosition = -1;

    public void cancelHolderAnimation(final SimpleItemViewHolder holder) {

        // Calls the base class directly, because going through onViewDetachedFromWindow would
        // re-enter the override below and recurse. The row's running slide is stopped afterwards.
        super.onViewDetachedFromWindow(holder);

        holder.root.clearAnimation();
    }

    private void animateEntrance(final View listView, final int listPosition) {

        if (listPosition > lastAnimatedPosition) {

            listView.startAnimation(AnimationUtils.loadAnimation(listView.getContext(), R.anim.slide_up));

            lastAnimatedPosition = listPosition;
        }
    }

    private RecentPost recentPost;
    private ItemsAdapterClickListener clickListener;

    public ItemsRecyclerViewAdapter(final android.support.v7.app.AppCompatActivity activity, final RecentPost recentPost) {
        this.recentPost = recentPost;
        this.activity = activity;
    }

    @Override
    public SimpleItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Inflate a new row from the XML layout
        final View rowView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.reiseuhu_item, parent, false);

        return new SimpleItemViewHolder(rowView);
    }

    @Override
    public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        // All holders come from onCreateViewHolder, so this cast always succeeds.
        cancelHolderAnimation((SimpleItemViewHolder) holder);
    }

    /**
     * Nothing is bound when recentPost, its post list or the entry at this position is null.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Get reference to the row container
        final SimpleItemViewHolder rowHolder = (SimpleItemViewHolder) holder;

        // Fill post information (if any) into the viewholder
        if (recentPost != null && recentPost.getPosts() != null && recentPost.getPosts().get(position) != null) {

            // Get current post
            Post post = recentPost.getPosts().get(position);

            // Fill data
            if (post.getThumbnailImages() != null &&
                    post.getThumbnailImages().getFull() != null &&
                    post.getThumbnailImages().getFull().getUrl() != null) {

                // Reached only after every link of the thumbnail chain is null-checked. The old
                // drawable is cleared so a recycled row does not show the previous post's picture
                // during the load.
                String url = post.getThumbnailImages().getFull().getUrl();

                // Clear Glide image view
                rowHolder.pic.setImageDrawable(null);

                Logger.logTagged("GLD", "load image at position = " + position + " url = " + url);

                // The callback puts the finished drawable into this row's ImageView, and
                // loadImage's returned object is also pointed at that view through into.
                ImageHelper.loadImage(activity, url, new ResourceCallback() {
                    @Override
                    public void onResourceReady(final com.bumptech.glide.load.resource.drawable.GlideDrawable resource) {

                        rowHolder.pic.setImageDrawable(resource);
                    }

                    @Override
                    public void onCleared() {

                    }
                }).into(rowHolder.pic);

            } else {

                // Black placeholder when there is no thumbnail
                rowHolder.pic.setImageResource(android.R.color.black);

                Logger.logTagged("GLD", "hmmm.... at position = " + position);
            }

            rowHolder.labelAndText.setText(Html.fromHtml(post.getTitle()));
            rowHolder.date.setText(DisplayUtils.formatDate(post.getDate()));
            final int commentCount = post.getCommentCount();
            // Exactly one comment selects the singular string; every other count, zero included,
            // uses the plural string, and both get the count as format argument.
            if (commentCount == 1) {
                rowHolder.comment.setText(String.format(activity.getResources().getString(R.string.one_comment_text), commentCount));
            } else {
                rowHolder.comment.setText(String.format(activity.getResources().getString(R.string.many_comment_text), commentCount));
            }

            // Container height is a third of the screen width
            final int screenWidth = DisplayUtils.getScreenWidth(activity);
            // Height is the screen width divided by 3.0 and truncated: 1080 px gives 360, and 1000
            // px gives 333. The width fills the parent.
            final TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, (int) (screenWidth / 3.));

            rowHolder.container.setLayoutParams(params);

            // Set position as tag
            rowHolder.labelAndText.setTag(position);

            // Animate list entrance
            animateEntrance(rowHolder.root, position);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while the RecentPost or its list is absent, so onBindViewHolder only runs when
        // a list is present.
        return recentPost != null && recentPost.getPosts() != null ? recentPost.getPosts().size() : 0;
    }

    public class SimpleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgItem)
        ImageView pic;

        @BindView(R.id.rlContainer)
        RelativeLayout container;

        @BindView(R.id.txtItemTitle)
        TextView labelAndText;

        @BindView(R.id.txtItemDate)
        TextView date;

        @BindView(R.id.txtItemComment)
        TextView comment;

        @BindView(R.id.root_layout)
        LinearLayout root;

        public SimpleItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
            // Without a listener the click is dropped. getAdapterPosition is the row's current
            // place in the adapter, which RecyclerView reports as NO_POSITION while an update is
            // still pending.
            if (clickListener != null){
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ItemsAdapterClickListener {
        void onItemClick(View view , int position);
    }
}
