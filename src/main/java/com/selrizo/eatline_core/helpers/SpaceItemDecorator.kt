/*
 * Gives RecyclerView items fixed offsets.
 */
package com.selrizo.eatline_core.helpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds the given pixel spacing around every item. */
class SpaceItemDecorator(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) :
    RecyclerView.ItemDecoration() {
    /**
     * Every position gets the same offsets, so the gaps between neighbours add up: right 8 beside
     * left 8 leaves 16 px.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
