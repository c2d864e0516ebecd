/*
 * Item decoration that spaces a grid evenly, assuming each item takes one span so that its column
 * is position % spanCount.
 */
package com.zalrevo.vrschool.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacingWidth;
    private int spacingHeight;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacingWidth, int spacingHeight, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingWidth = spacingWidth;
        this.spacingHeight = spacingHeight;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with 3 columns and spacing 30: lefts are 30, 20, 10 and rights are 10, 20,
            // 30, so each gap between items and each outer edge is 30, and every item loses 40.
            outRect.left = spacingWidth - column * spacingWidth / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacingWidth / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets space above; every row gets space below.
            if (position < spanCount) { // top edge
                outRect.top = spacingHeight;
            }
            outRect.bottom = spacingHeight; // item bottom
        } else {
            // Same example: lefts are 0, 10, 20 and rights are 20, 10, 0, so inner gaps are 30,
            // outer edges are 0, and every item loses 20.
            outRect.left = column * spacingWidth / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacingWidth - (column + 1) * spacingWidth / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacingHeight; // item top
            }
        }
    }
}
