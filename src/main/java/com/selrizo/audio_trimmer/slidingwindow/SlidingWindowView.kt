package com.selrizo.audio_trimmer.slidingwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selrizo.audio_trimmer.dpToPx

/**
 * A selection window (left and right bars) and a progress thumb over the waveform. Positions are
 * fractions of the width that the bars can travel.
 */
class SlidingWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    interface Listener {
        fun onDragRangeBarStart()
        fun onDragRangeBar(left: Float, right: Float): Boolean
        fun onDragRangeBarEnd(left: Float, right: Float)
        fun onProgressStart()
        fun onDragProgressBar(progress: Float): Boolean
        fun onProgressEnd(progress: Float)
    }

    var listener: Listener? = null

    private val barWidth = dpToPx(context, 10f)
    private val thumbWidth = dpToPx(context, 2f)
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFB, 0x8C, 0x00) } // colorAccent: seen over the waveform and a clip's frames
    private val overlayPaint = Paint().apply { color = Color.argb(120, 0, 0, 0) }
    private var left = 0f
    private var right = 1f
    private var thumb = 0f
    private var hold = NOTHING

    private val track get() = (width - barWidth).coerceAtLeast(1f)

    fun setBarPositions(left: Float, right: Float) {
        this.left = left
        this.right = right
        postInvalidate()
    }

    fun setThumbPosition(progress: Float) {
        thumb = progress
        postInvalidate()
    }

    fun reset() {
        thumb = 0f
        setBarPositions(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lx = left * track
        val rx = right * track
        canvas.drawRect(0f, 0f, lx, height.toFloat(), overlayPaint)
        canvas.drawRect(rx + barWidth, 0f, width.toFloat(), height.toFloat(), overlayPaint)
        canvas.drawRect(lx, 0f, lx + barWidth, height.toFloat(), barPaint)
        canvas.drawRect(rx, 0f, rx + barWidth, height.toFloat(), barPaint)
        val tx = thumb.coerceIn(left, right) * track
        canvas.drawRect(tx, 0f, tx + thumbWidth, height.toFloat(), barPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = ((event.x - barWidth / 2) / track).coerceIn(0f, 1f)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val slop = barWidth / track
                hold = when {
                    kotlin.math.abs(x - left) <= slop -> LEFT
                    kotlin.math.abs(x - right) <= slop -> RIGHT
                    x in left..right -> THUMB
                    else -> NOTHING
                }
                when (hold) {
                    LEFT, RIGHT -> listener?.onDragRangeBarStart()
                    THUMB -> listener?.onProgressStart()
                }
                return hold != NOTHING
            }
            MotionEvent.ACTION_MOVE -> when (hold) {
                LEFT -> if (x < right && listener?.onDragRangeBar(x, right) != false) setBarPositions(x, right)
                RIGHT -> if (x > left && listener?.onDragRangeBar(left, x) != false) setBarPositions(left, x)
                THUMB -> if (listener?.onDragProgressBar(x.coerceIn(left, right)) != false) setThumbPosition(x.coerceIn(left, right))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (hold) {
                    LEFT, RIGHT -> listener?.onDragRangeBarEnd(left, right)
                    THUMB -> listener?.onProgressEnd(thumb)
                }
                hold = NOTHING
            }
        }
        return true
    }

    private companion object {
        const val NOTHING = 0
        const val LEFT = 1
        const val RIGHT = 2
        const val THUMB = 3
    }
}
