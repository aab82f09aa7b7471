/*
 * Draws a circular recording progress ring in a square view. The ring is a transparent full-circle
 * track with a one-degree black mark at the minRecord angle and a one-degree white tick where each
 * recorded segment ends. Callers add segments with createIndicatorPause, which also sets the total
 * time the ticks are scaled against. They remove segments by index and move the mark with
 * setMinRecord, and each of these schedules a redraw. onSizeChanged sets the radius, and every
 * onDraw derives the arc rectangle from it before drawing the track and then the ticks.
 */
package com.selrizo.content_creator.camera.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.content_creator.R
import com.selrizo.content_creator.models.MediaVideo
import kotlin.math.roundToLong

class CircleProgressBar : View {
    /**
     * Used directly as a drawArc start angle in degrees, measured clockwise from the 3 o'clock
     * position, with no -90 offset.
     */
    private var minRecord = 0f
    /**
     * Stays 0 until the first createIndicatorPause call. With zero here and a zero cumulative
     * duration the percentage is NaN, and roundToLong throws on NaN.
     */
    private var maxTime = 0f
    private lateinit var blackPaint: Paint
    private lateinit var whitePaint: Paint
    private lateinit var greyPaint: Paint
    private var radius:Float = 0f
    private val progressRect: RectF = RectF()
    /**
     * Holds the canvas of the current onDraw so the helper methods can draw on it. It is null
     * before the first draw, hence the ?. calls.
     */
    private var canvas : Canvas? = null
    /**
     * Durations are summed in list order, so each tick's position depends on every entry before
     * it.
     */
    private var indicators:ArrayList<MediaVideo> = ArrayList()

    // Draws a tick at the end position of each recorded segment, relative to the max time.
    private fun drawIndicators() {
        if(indicators.isNotEmpty()){
            var duration = 0.0f
            indicators.forEach {
                duration += it.duration
                val percentage = duration / maxTime
                // The *100/100 cancels, and -90 moves zero to 12 o'clock. For example, with
                // maxTime 60000 and two 15000 segments, the ticks land at 90-90=0 and 180-90=90
                // degrees, rounded to whole degrees.
                val indAngle = ((360 * (percentage * 100)/100) -90 ).roundToLong()
                canvas?.drawArc(progressRect, indAngle.toFloat(), 1.0f, false, whitePaint)
            }
        }

    }


    private fun drawBackground() {
        canvas?.drawArc(
            progressRect,
            0.0f,
            360.0f,
            false,
            greyPaint
        )
        // The one-degree sweep draws a short mark rather than an arc.
        canvas?.drawArc(
            progressRect,
            minRecord,
            1.0f,
            false,
            blackPaint
        )
    }

    /**
     * All three paints end up as 5dp square-capped strokes and differ only in color. The grey
     * paint is transparent, so the track it draws is invisible.
     */
    private fun initPaints(){
        blackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        blackPaint.style = Paint.Style.FILL
        blackPaint.color = ContextCompat.getColor(context, R.color.b_100)
        blackPaint.style= Paint.Style.STROKE
        blackPaint.strokeWidth = 5 * resources.displayMetrics.density
        blackPaint.strokeCap = Paint.Cap.SQUARE
        blackPaint.color = ContextCompat.getColor(context, R.color.b_100)

        whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        whitePaint.style = Paint.Style.FILL
        whitePaint.color = ContextCompat.getColor(context, R.color.b_0)
        whitePaint.style= Paint.Style.STROKE
        whitePaint.strokeWidth = 5 * resources.displayMetrics.density
        whitePaint.strokeCap = Paint.Cap.SQUARE
        whitePaint.color = ContextCompat.getColor(context, R.color.b_0)
        

        greyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        greyPaint.style = Paint.Style.FILL
        greyPaint.color = ContextCompat.getColor(context, android.R.color.transparent)
        greyPaint.style= Paint.Style.STROKE
        greyPaint.strokeWidth = 5 * resources.displayMetrics.density
        greyPaint.strokeCap = Paint.Cap.SQUARE
        greyPaint.color = ContextCompat.getColor(context, android.R.color.transparent)
    }

    /**
     * Every constructor calls initPaints, so the lateinit paints exist before any onDraw.
     */
    constructor(context: Context) : super(context){
        initPaints()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        initPaints()
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        initPaints()
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Padding is a third of the radius, so radius 90 gives a rectangle from 30 to 150 inside a
        // 180px view.
        val pad: Float = (radius / 3.0f)
        progressRect.set(pad, pad, (radius * 2) - pad, (radius * 2) - pad)

        this.canvas = canvas

        drawBackground()
        drawIndicators()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Square view using the smaller of the given width and height.
        val size = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))

        setMeasuredDimension(size, size)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius is half the smaller side, which keeps the circle inside the view even if the
        // size is not square.
        if (w < h) {
            radius = w / 2.0f
        } else {
            radius = h / 2.0f
        }
    }

    fun setMinRecord(min: Float){
        minRecord = min
        postInvalidate()
        requestLayout()
    }

    /**
     * maxTime is overwritten on every call, so all existing ticks are rescaled against the latest
     * value at the next draw.
     */
    fun createIndicatorPause(list: MediaVideo, maxTime : Long){
        indicators.add(list)
        this.maxTime = maxTime.toFloat()
        postInvalidate()
        requestLayout()
    }

    fun clearLastIndicator(index : Int){
        // removeAt throws if the index is out of range. Removing an earlier segment moves every
        // later tick back by that segment's share.
        indicators.removeAt(index)
        postInvalidate()
        requestLayout()
    }
}
