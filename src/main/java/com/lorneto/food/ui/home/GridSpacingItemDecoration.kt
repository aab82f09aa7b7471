/*
 * Spaces the items of a RecyclerView grid evenly and gives the first headerNum adapter positions
 * no offsets.
 */
package com.lorneto.food.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
  private val spanCount: Int, private val spacing: Int,
  private val includeEdge: Boolean,
  private val headerNum: Int
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect, view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // Positions count from the first item after the headers; headers, and views without an adapter
    // position when headerNum is not negative, come out negative and get zero offsets.
    val position = parent.getChildAdapterPosition(view) - headerNum
    if (position >= 0) {
      val column = position % spanCount
      if (includeEdge) {
        // With spanCount 3 and spacing 30, columns get left/right offsets of 30/10, 20/20 and
        // 10/30, so the outer edges are 30 and each inner gap is 10 + 20 = 30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        if (position < spanCount) {
          outRect.top = spacing
        }
        outRect.bottom = spacing
      } else {
        // Without edges the same split gives 0/20, 10/10 and 20/0, and only rows after the first
        // get a top offset.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
          outRect.top = spacing
        }
      }
    } else {
      outRect.left = 0
      outRect.right = 0
      outRect.top = 0
      outRect.bottom = 0
    }
  }
}
