/*
 * Lets the user place texts over a preview of several joined clips, each text shown only inside
 * the time range that was set on the time line when it was added. onCreate hands the clips to the
 * time line, whose play and seek events come back to togglePlay and seekTo; while playing, tick
 * re-reads the position every 100 ms and updatePosition moves the time line and shows or hides
 * every text. binding and content are assigned only in the layout getter, so nothing may use them
 * before the base class has read layout. returnTexts pauses, renders each text to a picture-sized
 * PNG and finishes with the list.
 */
package com.selrizo.content_creator.editor.text

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selrizo.content_creator.activities.BaseVideoPlayerActivity
import com.selrizo.content_creator.databinding.ActivityVideoEditBinding
import com.selrizo.content_creator.databinding.RlEditContentBinding
import com.selrizo.content_creator.databinding.ViewInputDialogBinding
import com.selrizo.content_creator.models.MediaText
import com.selrizo.content_creator.models.MediaVideo
import java.io.File
import java.io.FileOutputStream

/**
 * Puts texts over the video, each shown during the time range picked on the time line. "Next"
 * returns each text drawn on a transparent frame-sized PNG as a MediaText (uri, start, end) under
 * "texts".
 */
class VideoEditActivity : BaseVideoPlayerActivity() {

    lateinit var binding: ActivityVideoEditBinding
    lateinit var content: RlEditContentBinding

    /**
     * Read from the "videos" extra with the typed call on API 33 and later and the untyped one
     * below it; a missing extra gives an empty list.
     */
    private val videos: ArrayList<MediaVideo> by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra("videos", MediaVideo::class.java)
        else intent.getParcelableArrayListExtra("videos")) ?: arrayListOf()
    }
    private val currentDuration by lazy { intent.getLongExtra("current_duration", 0) }
    /**
     * Each overlay view with its inclusive visible range in milliseconds; insertion order is kept,
     * so the returned texts follow the order they were added.
     */
    private val texts = LinkedHashMap<TextView, LongRange>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself only while the player reports playing, so the loop ends by itself once
     * playback stops; videoPaused and videoReleased also drop a pending run.
     */
    private val tick = object : Runnable {
        override fun run() {
            updatePosition()
            if (player?.isPlaying == true) handler.postDelayed(this, 100)
        }
    }

    /**
     * Each read inflates a new binding and puts the content between the title and the seek bar;
     * the 0 by 0 size with all four constraints makes it fill exactly that space.
     */
    override val layout: Any
        get() {
            binding = ActivityVideoEditBinding.inflate(layoutInflater)
            content = RlEditContentBinding.inflate(layoutInflater, binding.editParent, false)
            binding.editParent.addView(content.root, ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = binding.rlTitle.id
                bottomToTop = binding.llEditSeekbar.id
            })
            return binding.root
        }

    override val playerView: StyledPlayerView get() = content.videoPreview
    override val playButtonView: View get() = binding.llEditSeekbar.playButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener { finish() }
        binding.editVideoNextTv.setOnClickListener { returnTexts() }
        binding.llAddSubtitle.setOnClickListener { showInputDialog() }
        binding.llEditSeekbar.setVideos(videos, currentDuration)
        binding.llEditSeekbar.setOnPlayClickListener { togglePlay() }
        binding.llEditSeekbar.onSeek = { seekTo(it) }
    }

    private fun togglePlay() {
        val player = player ?: return
        if (player.isPlaying) {
            pauseVideo()
        } else {
            if (player.playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) seekTo(0)
            player.playWhenReady = true
        }
    }

    /** Position on the whole time line: the lengths of the clips before the current one plus its own position. */
    private fun position(): Long {
        val player = player ?: return 0
        // For clips of 3000 and 5000 ms with the player 1200 ms into the second, this gives 3000 +
        // 1200 = 4200.
        return videos.take(player.currentMediaItemIndex).sumOf { it.endTime - it.startTime } + player.currentPosition
    }

    /**
     * Finds the clip holding a time line position by subtracting clip lengths: 4200 over lengths
     * 3000 and 5000 leaves 1200 after the first, which is under 5000, so it seeks clip 1 to 1200.
     * A position past the end lands in the last clip, clamped to its length; an empty clip list
     * does nothing.
     */
    private fun seekTo(position: Long) {
        var rest = position
        videos.forEachIndexed { index, video ->
            val length = video.endTime - video.startTime
            if (rest < length || index == videos.lastIndex) {
                player?.seekTo(index, rest.coerceAtMost(length))
                // The asked position is passed on rather than read back through position(), so the
                // bar and the texts follow the seek at once.
                updatePosition(position)
                return
            }
            rest -= length
        }
    }

    private fun updatePosition(position: Long = position()) {
        binding.llEditSeekbar.setCurrent(position)
        // Both ends of the range count, and INVISIBLE rather than GONE keeps hidden texts laid
        // out, so their left and top stay usable when returnTexts draws them.
        texts.forEach { (view, range) -> view.visibility = if (position in range) View.VISIBLE else View.INVISIBLE }
    }

    private fun showInputDialog() {
        val input = ViewInputDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(input.root).create()
        input.tvShowCount.text = "0"
        input.etBubbleInput.doAfterTextChanged { input.tvShowCount.text = (it?.length ?: 0).toString() }
        input.tvActionDone.setOnClickListener {
            val text = input.etBubbleInput.text.toString().trim()
            // Text that is empty after trimming adds nothing, but the dialog closes either way.
            if (text.isNotEmpty()) addText(text)
            dialog.dismiss()
        }
        dialog.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addText(text: String) {
        val view = TextView(this).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
        }
        var lastX = 0f
        var lastY = 0f
        // Adds the finger's change in raw screen position to the translation, so the text moves
        // without a new layout; returning true takes every event, so the drag keeps getting moves.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    v.translationX += event.rawX - lastX
                    v.translationY += event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            true
        }
        content.rlContentRoot.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        // The range is copied from the time line now; moving the window later only affects texts
        // added after that.
        texts[view] = binding.llEditSeekbar.startTime..binding.llEditSeekbar.endTime
    }

    private fun returnTexts() {
        pauseVideo()
        val frame = content.rlContentRoot
        val result = ArrayList<MediaText>()
        // The player fits the video in the frame: each text is drawn over the picture's part of the frame only, so that
        // it keeps its place and size when the picture is stretched over the published video.
        val (videoW, videoH) = MediaMetadataRetriever().run {
            setDataSource(videos.first().uri.removePrefix("file://"))
            val w = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: frame.width
            val h = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: frame.height
            // With a rotation of 90 or 270 the shown picture is turned, so width and height swap.
            val turned = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) in setOf("90", "270")
            release()
            if (turned) h to w else w to h
        }
        // For a 1080 by 1920 frame and a 1920 by 1080 video the scale is min(0.5625, 1.78) =
        // 0.5625, giving a 1080 by 607 picture with about 656 px of frame above and below it.
        val scale = minOf(frame.width.toFloat() / videoW, frame.height.toFloat() / videoH)
        val pictureW = (videoW * scale).toInt()
        val pictureH = (videoH * scale).toInt()
        texts.forEach { (view, range) ->
            if (pictureW <= 0 || pictureH <= 0) return@forEach
            val bitmap = Bitmap.createBitmap(pictureW, pictureH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Moves the canvas origin so the text lands where it sits relative to the picture's
            // top-left corner, drag translation included; any part outside the picture falls off
            // the bitmap.
            canvas.translate(view.left + view.translationX - (frame.width - pictureW) / 2f, view.top + view.translationY - (frame.height - pictureH) / 2f)
            view.draw(canvas)
            // The index keeps names apart within one call, where the millisecond time can repeat.
            val file = File(cacheDir, "text_${System.currentTimeMillis()}_${result.size}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            result.add(MediaText().apply {
                uri = file.path
                startTime = range.first
                endTime = range.last
                duration = range.last - range.first
            })
        }
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("texts", result))
        finish()
    }

    override fun videoPlayed() {
        handler.post(tick)
    }

    override fun videoEnded() {
        updatePosition()
        // Playback has stopped, so tick no longer runs; this last update puts the bar and the
        // texts at the final position.
        playButtonView.visibility = View.VISIBLE
    }

    override fun videoPaused() {
        handler.removeCallbacks(tick)
        playButtonView.visibility = View.VISIBLE
    }

    override fun videoRestarted() {
        if (videos.isNotEmpty()) prepareMedia(videos)
    }

    override fun videoPrepared() {}

    override fun videoReleased() {
        handler.removeCallbacks(tick)
    }
}
