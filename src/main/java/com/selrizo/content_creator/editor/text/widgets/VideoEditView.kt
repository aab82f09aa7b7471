/*
 * Builds the time line as three stacked rows: current and total time, a 56 dp strip where the
 * sliding window lies over the clip frames, and the range's start time, the play button and its
 * end time. setVideos sets the total and resets the range to all of it. The window's callbacks
 * turn fractions from 0 to 1 into milliseconds: range drags update startTime and endTime for the
 * caller to read, and progress drags go out through onSeek. setCurrent moves the window's thumb
 * the other way.
 */
package com.selrizo.content_creator.editor.text.widgets

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.selrizo.audio_trimmer.slidingwindow.SlidingWindowView
import com.selrizo.content_creator.databinding.EditBarLayoutBinding
import com.selrizo.content_creator.databinding.EditBarTwoLayoutBinding
import com.selrizo.content_creator.databinding.LlPlayVideoViewBinding
import com.selrizo.content_creator.databinding.RlCurrentLayoutBinding
import com.selrizo.content_creator.databinding.VideoThumbItemLayoutBinding
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatline_core.helpers.Utility
import iknow.android.utils.thread.UIThreadUtil
import kotlin.math.roundToLong

/**
 * The time line under the preview: current/total time, a strip of frames with a window that picks
 * the time range of the next text, the range's start and end times and the play button.
 */
class VideoEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), SlidingWindowView.Listener {

    private val inflater = LayoutInflater.from(context)
    private val current = RlCurrentLayoutBinding.inflate(inflater, this, true)
    private val thumbs = LinearLayout(context)
    private val window = SlidingWindowView(context)
    private val bars = LinearLayout(context)
    private val startBar = EditBarLayoutBinding.inflate(inflater, bars, true)
    private val play = LlPlayVideoViewBinding.inflate(inflater, bars, true)
    private val endBar = EditBarTwoLayoutBinding.inflate(inflater, bars, true)
    /**
     * Total length in ms; while it is 0, setCurrent leaves the thumb alone and every dragged
     * fraction maps to 0.
     */
    private var total = 0L

    var startTime = 0L
        private set
    var endTime = 0L
        private set
    var onSeek: ((Long) -> Unit)? = null

    val playButton: View get() = play.bigiconPlay

    init {
        orientation = VERTICAL
        val strip = FrameLayout(context)
        strip.addView(thumbs, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        strip.addView(window, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(strip, LayoutParams.MATCH_PARENT, (56 * resources.displayMetrics.density).toInt())
        addView(bars, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        (play.root.layoutParams as LayoutParams).weight = 1f
        window.listener = this
    }

    fun setOnPlayClickListener(listener: OnClickListener) {
        play.llPlayVideo.setOnClickListener(listener)
        play.bigiconPlay.setOnClickListener(listener)
    }

    fun setVideos(videos: List<MediaVideo>, totalDuration: Long) {
        total = totalDuration
        startTime = 0
        endTime = total
        current.tvTotalTime.text = Utility.getStringForDuration(total)
        setCurrent(0)
        showRange()
        // Frames are read on a new thread with one retriever for all clips; a clip that fails is
        // printed and skipped, and the retriever is released at the end.
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                for (video in videos) try {
                    retriever.setDataSource(video.uri.removePrefix("file://"))
                    // getFrameAtTime takes microseconds, hence the millisecond start time times
                    // 1000; a clip with no frame gets no thumb.
                    val frame = retriever.getFrameAtTime(video.startTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    // Thumb widths follow clip lengths: clips of 3000 and 1000 ms share the strip
                    // 3 to 1.
                    val weight = (video.endTime - video.startTime).toFloat()
                    UIThreadUtil.runOnUiThread {
                        val item = VideoThumbItemLayoutBinding.inflate(inflater, thumbs, false)
                        item.thumb.setImageBitmap(frame)
                        thumbs.addView(item.root, LayoutParams(0, LayoutParams.MATCH_PARENT, weight))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever.release()
            }
        }.start()
    }

    fun setCurrent(position: Long) {
        current.tvCurrentTime.text = Utility.getStringForDuration(position)
        // For 4200 of 8000 ms the thumb goes to 0.525.
        if (total > 0) window.setThumbPosition(position.toFloat() / total)
    }

    private fun showRange() {
        startBar.tvStartTime.text = Utility.getStringForDuration(startTime)
        endBar.tvEndTime.text = Utility.getStringForDuration(endTime)
    }

    override fun onDragRangeBarStart() {}

    override fun onDragRangeBar(left: Float, right: Float): Boolean {
        // With a total of 8000, a window from 0.25 to 0.5 gives 2000 to 4000 ms.
        startTime = (left * total).roundToLong()
        endTime = (right * total).roundToLong()
        showRange()
        return true
    }

    override fun onDragRangeBarEnd(left: Float, right: Float) {
        // The end of a drag applies the final fractions once more.
        onDragRangeBar(left, right)
    }

    override fun onProgressStart() {}

    /**
     * The label is set here before onSeek runs, so it shows the drag position even with no
     * listener set.
     */
    override fun onDragProgressBar(progress: Float): Boolean {
        val position = (progress * total).roundToLong()
        current.tvCurrentTime.text = Utility.getStringForDuration(position)
        onSeek?.invoke(position)
        return true
    }

    override fun onProgressEnd(progress: Float) {
        onDragProgressBar(progress)
    }
}
