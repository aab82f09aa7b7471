package com.selrizo.content_creator.editor.clips.widgets

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.selrizo.audio_trimmer.slidingwindow.SlidingWindowView
import com.selrizo.content_creator.databinding.VideoThumbItemLayoutBinding
import com.selrizo.content_creator.databinding.VideoTrimmerViewBinding
import com.selrizo.content_creator.editor.clips.interfaces.VideoTrimListener
import iknow.android.utils.thread.UIThreadUtil
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Plays a clip and lets the user pick its start and end over a strip of frames; playback loops
 * inside the picked range.
 */
class VideoTrimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SlidingWindowView.Listener {

    private val binding = VideoTrimmerViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val rangeView = SlidingWindowView(context)
    private val frames = ArrayList<Bitmap>()
    private var listener: VideoTrimListener? = null
    private var uri: Uri? = null
    private var duration = 0L
    private var startTime = 0L
    private var endTime = 0L
    private var restoreState = false

    private val progressTick = object : Runnable {
        override fun run() {
            val video = binding.videoLoader
            if (video.player == null || duration <= 0) return
            if (video.currentPosition >= endTime) {
                video.pause()
                video.player.seekTo(startTime)
                video.start()
            }
            rangeView.setThumbPosition(video.currentPosition.toFloat() / duration)
            if (video.isPlaying) postDelayed(this, 100)
        }
    }

    init {
        binding.seekBarLayout.addView(rangeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rangeView.listener = this
        binding.videoFramesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.videoFramesRecyclerView.adapter = FramesAdapter()
        binding.layoutSurfaceView.setOnClickListener { togglePlay() }
        binding.iconVideoPlay.setOnClickListener { togglePlay() }
        binding.cancelBtn.setOnClickListener { listener?.onCancel() }
        binding.finishBtn.setOnClickListener { onSaveClicked() }
    }

    fun setOnTrimVideoListener(listener: VideoTrimListener) {
        this.listener = listener
    }

    fun setRestoreState(restore: Boolean) {
        restoreState = restore
    }

    fun initVideoByURI(uri: Uri, startTime: Long, endTime: Long) {
        this.uri = uri
        this.startTime = startTime
        binding.videoLoader.setVideoURI(context, uri, object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && duration == 0L) onVideoPrepared()
            }
        })
        duration = binding.videoLoader.duration.toLong()
        this.endTime = if (duration <= 0L || endTime in 1..duration) endTime else duration
        if (duration > 0) rangeView.setBarPositions(startTime.toFloat() / duration, this.endTime.toFloat() / duration)
        showTimes()
        loadFrames(uri)
    }

    private fun onVideoPrepared() {
        duration = binding.videoLoader.player.duration
        if (endTime <= 0L) endTime = duration
        if (!restoreState) binding.videoLoader.player.seekTo(startTime)
        rangeView.setBarPositions(startTime.toFloat() / duration, endTime.toFloat() / duration)
        showTimes()
    }

    /** The picked range under the player, as the audio trimmer shows its own: "00:01 - 00:07". */
    private fun showTimes() {
        fun time(ms: Long) = ((ms + 500) / 1000).let { String.format(Locale.ENGLISH, "%02d:%02d", it / 60, it % 60) }
        binding.videoShootTip.text = "${time(startTime)} - ${time(endTime)}"
    }

    fun onSaveClicked() {
        listener?.onStartTrim()
        binding.videoLoader.pause()
        listener?.onFinishTrim(uri?.toString(), startTime, endTime)
    }

    fun onVideoPause() {
        if (binding.videoLoader.player != null && binding.videoLoader.isPlaying) {
            binding.videoLoader.pause()
        }
        removeCallbacks(progressTick)
    }

    fun onDestroy() {
        removeCallbacks(progressTick)
        binding.videoLoader.releasePlayer()
    }

    private fun togglePlay() {
        val video = binding.videoLoader
        if (video.player == null) return
        if (video.isPlaying) {
            onVideoPause()
        } else {
            if (video.currentPosition !in startTime until endTime) video.player.seekTo(startTime)
            video.start()
            post(progressTick)
        }
    }

    private fun loadFrames(uri: Uri) {
        val count = FRAME_COUNT
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(uri.path)
                val length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: duration
                for (i in 0 until count) {
                    val frame = retriever.getFrameAtTime(length * 1000 * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    UIThreadUtil.runOnUiThread {
                        frames.add(frame)
                        binding.videoFramesRecyclerView.adapter?.notifyItemInserted(frames.lastIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever.release()
            }
        }.start()
    }

    override fun onDragRangeBarStart() {
        onVideoPause()
    }

    override fun onDragRangeBar(left: Float, right: Float): Boolean {
        startTime = (left * duration).roundToLong()
        endTime = (right * duration).roundToLong()
        showTimes()
        return true
    }

    override fun onDragRangeBarEnd(left: Float, right: Float) {
        onDragRangeBar(left, right)
        binding.videoLoader.player?.seekTo(startTime)
    }

    override fun onProgressStart() {
        onVideoPause()
    }

    override fun onDragProgressBar(progress: Float): Boolean {
        binding.videoLoader.player?.seekTo((progress * duration).roundToLong())
        return true
    }

    override fun onProgressEnd(progress: Float) {
        onDragProgressBar(progress)
    }

    private inner class FramesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = frames.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = VideoThumbItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The list's width as its layout manager has it: a frame that comes before the list's first layout is made
            // while the list is measured, when its own width is still 0.
            item.root.layoutParams.width = (parent as RecyclerView).layoutManager!!.width / FRAME_COUNT
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            VideoThumbItemLayoutBinding.bind(holder.itemView).thumb.setImageBitmap(frames[position])
        }
    }

    private companion object {
        const val FRAME_COUNT = 10
    }
}
