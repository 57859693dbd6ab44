/*
 * Layout manager that sizes its RecyclerView to the total of its items instead of the available
 * space, and turns off vertical scrolling. onMeasure measures every item through
 * measureScrapChild, which writes into the shared measuredSize buffer, and sums along the
 * orientation axis while taking the cross size from the first item.
 */
package com.blog.reader.adapters.helpers;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blog.reader.util.Logger;

public class WrappingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Shared buffer for every measureScrapChild call: index 0 is width and index 1 is height,
     * both including margins.
     */
    private int[] measuredSize = new int[2];

    public WrappingLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical lists don't scroll themselves, so onMeasure gives them their full content
        // height.
        return false;
    }

    @Override
    public  void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec){
        int width = 0;
        int height = 0;
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Example, vertical: items 40, 50 and 60 px tall with margins, the first 300 px wide, give
        // height 150 and width 300.
        for (int i = 0; i < getItemCount(); i++) {

            if (getOrientation() == HORIZONTAL) {
                // An unspecified spec on the scroll axis lets each item take its natural size
                // there.
                int unspecifiedWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                measureScrapChild(recycler, i, unspecifiedWidthSpec, heightSpec, measuredSize);
                width += measuredSize[0];
                if(i==0) {
                    height = measuredSize[1];
                }
            } else {
                int unspecifiedHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                measureScrapChild(recycler, i, widthSpec, unspecifiedHeightSpec, measuredSize);
                height += measuredSize[1];
                if(i==0) {
                    width = measuredSize[0];
                }
            }

        }
        // Only EXACTLY replaces the summed size; under AT_MOST and UNSPECIFIED the computed sum is
        // kept as it is. The cases have no break but nothing follows them.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = null;

        // An out-of-range position is logged and counts as zero size.
        try {
            view = recycler.getViewForPosition(position);
        }
        catch(IndexOutOfBoundsException e){
            Logger.logWarning("UIT", "WrappingLinearLayoutManager | measureScrapChild() error = " + e.getMessage());
            measuredDimension[0] = 0;
            measuredDimension[1] = 0;
        }

        if (view != null) {
            // A GONE item takes no space, so both sizes are zero.
            if(view.getVisibility() == View.GONE) {
                measuredDimension[0] = 0;
                measuredDimension[1] = 0;
                return;
            }
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Measures with margins first, then measures again with specs derived from the parent
            // spec and padding.
            super.measureChildWithMargins(view, 0, 0);

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + getDecoratedLeft(view) + getDecoratedRight(view), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + getDecoratedTop(view) + getDecoratedBottom(view), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins are added here, so the sums in onMeasure include each item's margins.
            measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
            measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
            // Returns the view to the recycler so it can be reused for layout.
            recycler.recycleView(view);
        }
    }

}
