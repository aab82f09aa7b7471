package com.selrizo.eatline.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.selrizo.eatline_core.helpers.FirebaseHelper

/**
 * Measures how long one post is watched. Once the watched time reaches the configured share of the
 * video (per watch type), onThresholdReached reports the view; doCallback reports the total at the end.
 */
class VideoViewsHelper(
    private val momentId: String,
    private val player: ExoPlayer,
    private val watchType: WatchType,
    private val config: VideoViewsConfig,
    private val creatorId: String,
    private val merchantTagged: String,
    private val creatorType: Int,
    private val listener: VideoViewsListener?
) {
    enum class WatchType { ONPURPOSE, ONSUGGEST }

    interface VideoViewsListener {
        fun onThresholdReached(moment_id: String, time_reached: Long)
        fun onEndReached(
            moment_id: String, time_reached: Long, duration: Long, is_process: Boolean,
            creatorId: String, merchantTagged: String, creatorType: String
        )
    }

    /** Player position at the last count; a restart sets it back to 0. */
    var currentPosition = 0L
    private var watched = 0L
    private var running = false
    private var thresholdSent = false
    private var ended = false
    private val handler = Handler(Looper.getMainLooper())
    private val check = object : Runnable {
        override fun run() {
            count()
            val purpose = watchType == WatchType.ONPURPOSE
            val duration = player.duration
            val minDuration = if (purpose) config.minVideoDurationPurpose else config.minVideoDurationSuggest
            val ratio = if (purpose) config.numeratorPurpose / config.denominatorPurpose
            else config.numeratorSuggest / config.denominatorSuggest
            if (duration >= minDuration && watched >= (duration * ratio).toLong()) {
                thresholdSent = true
                listener?.onThresholdReached(momentId, watched)
            } else if (running) {
                handler.postDelayed(this, CHECK_INTERVAL)
            }
        }
    }

    private fun count() {
        if (!running) return
        val position = player.currentPosition
        // A looping video wraps to the start without a restart call.
        watched += if (position >= currentPosition) position - currentPosition
        else (player.duration - currentPosition).coerceAtLeast(0L) + position
        currentPosition = position
    }

    fun startTime() {
        if (running || ended) return
        running = true
        if (!thresholdSent) handler.postDelayed(check, CHECK_INTERVAL)
    }

    fun pauseTime() {
        count()
        running = false
        handler.removeCallbacks(check)
    }

    /** Reports the watched time once; it counts as a view only if no threshold was reported and enough was watched. */
    fun doCallback() {
        if (ended) return
        pauseTime()
        ended = true
        listener?.onEndReached(
            momentId, watched, player.duration.coerceAtLeast(0L), !thresholdSent && watched >= config.min_send_duration,
            creatorId, merchantTagged, creatorType.toString()
        )
    }

    companion object {
        private const val CHECK_INTERVAL = 500L

        fun sendViewAnalytics(
            context: Context, duration: Long, timeReached: Long, momentId: String, creatorId: String,
            merchantTagged: String, creatorType: String, screenName: String
        ) {
            FirebaseHelper.sendAnalyticsEvent(
                context, "eatline_view_video", mapOf(
                    "post_id" to momentId,
                    "creator_id" to creatorId,
                    "creator_type" to creatorType,
                    "merchant_tagged" to merchantTagged,
                    "duration" to duration.toString(),
                    "time_reached" to timeReached.toString(),
                    "page" to screenName
                )
            )
        }
    }
}
