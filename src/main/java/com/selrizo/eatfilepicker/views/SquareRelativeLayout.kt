/*
 * A RelativeLayout whose height is measured from its width.
 */
package com.selrizo.eatfilepicker.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec stands in for the height, so exactly 300 px wide means 300 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
