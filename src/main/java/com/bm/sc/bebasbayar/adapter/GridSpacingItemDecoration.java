/*
 * Sets per-item offsets so a grid of spanCount columns gets equal gaps, with or without spacing on
 * the outer edges. The column is the adapter position modulo spanCount.
 */
package com.bm.sc.bebasbayar.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3, spacing 30 and edges, columns 0, 1 and 2 get left/right 30/10,
            // 20/20 and 10/30. Each inner gap is then 10+20=30, matching the outer edges.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top offset, and every row gets a bottom one, so each
            // vertical gap equals spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, the same grid gives left/right 0/20, 10/10 and 20/0, so inner gaps
            // are still 30 and the outer edges get none.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Every row except the first gets a top offset, which gives gaps between rows and none
            // above the grid.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
