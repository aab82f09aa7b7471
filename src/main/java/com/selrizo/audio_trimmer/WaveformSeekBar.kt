package com.selrizo.audio_trimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * Draws the audio samples as bars; the part before [progress] (0..100) in the progress colour.
 */
class WaveformSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var onProgressChanged: SeekBarOnProgressChanged? = null

    var sample: ShortArray? = null
        set(value) {
            field = value
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
            onProgressChanged?.onProgressChanged(this, value, false)
        }

    var waveBackgroundColor: Int = Color.LTGRAY
    var waveProgressColor: Int = Color.WHITE
    var waveWidth: Float = dpToPx(context, 3f)
    var waveGap: Float = dpToPx(context, 2f)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val samples = sample?.takeIf { it.isNotEmpty() } ?: return
        val available = width - paddingLeft - paddingRight
        val bars = (available / (waveWidth + waveGap)).toInt()
        if (bars <= 0) return
        val max = samples.maxOf { abs(it.toInt()) }.coerceAtLeast(1)
        val h = (height - paddingTop - paddingBottom).toFloat()
        val progressX = paddingLeft + available * progress / 100f
        for (i in 0 until bars) {
            val value = abs(samples[i * samples.size / bars].toInt())
            val barH = (h * value / max).coerceAtLeast(waveWidth)
            val x = paddingLeft + i * (waveWidth + waveGap)
            val top = paddingTop + (h - barH) / 2
            paint.color = if (x + waveWidth <= progressX) waveProgressColor else waveBackgroundColor
            canvas.drawRect(x, top, x + waveWidth, top + barH, paint)
        }
    }
}
