/*
 * A LinearLayoutManager whose vertical scrolling can be switched on or off at runtime:
 * canScrollVertically returns the mutable flag, so setting it to false stops vertical scrolling.
 */
package com.selrizo.eatline.comment.helpers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerX : LinearLayoutManager {
    /**
     * Starts true, so scrolling behaves normally until a caller disables it.
     */
    var canScrollVerticallyVar = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    override fun canScrollVertically(): Boolean {
        return canScrollVerticallyVar
    }
}
