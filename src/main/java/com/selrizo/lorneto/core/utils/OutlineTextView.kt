/*
 * onDraw runs the normal text drawing twice on one paint: first stroked in outlineColor, then
 * filled in the saved colours. The fill therefore covers the inner side of the stroke.
 */
package com.selrizo.lorneto.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose letters get a white outline, drawn under the normal fill.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var outlineColor: Int = Color.WHITE
    var outlineWidth: Float = 2f * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        // Saved because setTextColor replaces the colours; without restoring them, the fill would
        // also come out in outlineColor.
        val fillColors = textColors
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        setTextColor(outlineColor)
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        super.onDraw(canvas)
    }
}
