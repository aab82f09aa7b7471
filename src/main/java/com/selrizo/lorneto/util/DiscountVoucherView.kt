/*
 * Draws a fixed two-line discount voucher label centred in the view. Both paints are set up once.
 * On every draw, the title paint's text size is adjusted so the title is about as wide as the
 * price text measured with the price paint. Title and price are then drawn just above and just
 * below the vertical centre.
 */
package com.selrizo.lorneto.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

class DiscountVoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val titlePaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 22f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        setShadowLayer(3f, 2f, 5f, Color.parseColor("#777777"))
    }

    private val pricePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#FFF200") // Yellow color
        textAlign = Paint.Align.CENTER
        textSize = 32f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        setShadowLayer(3f, 2f, 5f, Color.parseColor("#777777"))
    }

    private fun getTargetWidth(): Float {
        val text = "RP 9.000"
        return pricePaint.measureText(text)

    }

    /**
     * The text size moves one unit at a time, down while the text is too wide and then up while it
     * is too narrow, so it ends at the first size at least as wide as targetWidth. For example, a
     * 180 px title and a 150 px target shrink to at most 150, then grow only if below it. The
     * paint is changed in place.
     */
    fun fitTextSize(text: String, textPaint: Paint, targetWidth: Float) {
        var currentSize = textPaint.textSize
        var textWidth = textPaint.measureText(text)
        while (textWidth > targetWidth) {
            currentSize -= 1f
            textPaint.textSize = currentSize
            textWidth = textPaint.measureText(text)
        }
        while (textWidth < targetWidth) {
            currentSize += 1f
            textPaint.textSize = currentSize
            textWidth = textPaint.measureText(text)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw "VOUCHER DISKON"
        val title = "VOUCHER DISKON"
        // titlePaint keeps the adjusted size, so later draws start close to the target and loop
        // little.
        fitTextSize(title, titlePaint, getTargetWidth())
        // The baselines sit 15 px above and 10 px below the centre, which places the title above
        // the price.
        canvas.drawText(title, width / 2f, height / 2f - 15, titlePaint)

        // Draw "RP 9.000"
        val price = "RP 9.000"
        canvas.drawText(price, width / 2f, height / 2f + 10, pricePaint)
    }
}
