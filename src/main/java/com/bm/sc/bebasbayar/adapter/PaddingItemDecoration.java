/*
 * Adds extra space before the first item and after the last one, leaving the rest untouched, as at
 * the ends of a horizontal list.
 */
package com.bm.sc.bebasbayar.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    public final int padding;

    public PaddingItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // The extra padding is added on top of the base offsets with +=.
        super.getItemOffsets(outRect, view, parent, state);

        // The else-if means a list with one item, whose position 0 is also the last, gets only the
        // left padding.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left += padding;
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.right += padding;
        }
    }
}
