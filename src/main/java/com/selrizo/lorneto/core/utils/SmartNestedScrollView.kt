/*
 * Measures each direct child that holds a RecyclerView anywhere beneath it with a height capped at
 * the space left inside this scroll view, instead of the unbounded height NestedScrollView gives.
 * All other children are measured the usual way.
 */
package com.selrizo.lorneto.core.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

open class SmartNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Depth-first search that returns the first RecyclerView at or under view, or null. It runs
     * for each child on every measure pass.
     */
    private fun findRecyclerView(view: View?): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val rv = findRecyclerView(view.getChildAt(i))
                if (rv != null) return rv
            }
        }
        return null
    }

    override fun measureChildWithMargins(
        child: View?, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        if (child != null && findRecyclerView(child) != null) {
            // Such a child must carry MarginLayoutParams, otherwise this cast throws.
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            // anak yang berisi RecyclerView diukur paling tinggi sebesar ruang vertikal yang tersedia
            val heightMode = MeasureSpec.getMode(parentHeightMeasureSpec)
            // Example: a 1000 px height spec with nothing used, 20 px top and bottom padding and
            // 10 px margins on each side gives 940. A negative result becomes 0.
            val available = (MeasureSpec.getSize(parentHeightMeasureSpec) - heightUsed - paddingTop -
                paddingBottom - lp.topMargin - lp.bottomMargin).coerceAtLeast(0)
            child.measure(
                parentWidthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    available,
                    if (heightMode == MeasureSpec.UNSPECIFIED) MeasureSpec.UNSPECIFIED else MeasureSpec.AT_MOST
                )
            )
        } else {
            super.measureChildWithMargins(
                child, parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed
            )
        }
    }
}
