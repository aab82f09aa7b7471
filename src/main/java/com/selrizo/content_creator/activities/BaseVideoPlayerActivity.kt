/*
 * Owns one ExoPlayer, feeds it a playlist of clipped videos and reports playback and lifecycle
 * events to abstract hooks. The player getter builds the player on demand, restartVideo binds it
 * to playerView on resume, and pause or destroy release it, so each resume gets a new instance.
 * prepareMedia uses exoPlayer directly, so the getter or restartVideo must run before it.
 */
package com.selrizo.content_creator.activities

import android.net.Uri
import android.view.View
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatline_core.activities.BaseActivity
import com.selrizo.eatline_core.helpers.ExoPlayerHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import timber.log.Timber

abstract class BaseVideoPlayerActivity : BaseActivity() {
    abstract fun videoPlayed()
    abstract fun videoEnded()
    abstract fun videoPaused()
    abstract fun videoRestarted()
    abstract fun videoPrepared()
    abstract fun videoReleased()

    abstract val playerView: StyledPlayerView
    abstract val playButtonView: View?

    private var exoPlayer: ExoPlayer? = null
    private var dataSourceFactory: DefaultDataSource.Factory? = null
    /**
     * prepareMedia sets this to true, and the first STATE_READY afterwards sets it back to false.
     */
    var firstRun: Boolean = true
    val player: ExoPlayer?
        get() {
            // A release leaves exoPlayer null, so the next read recreates both the player and the
            // data source factory.
            if (exoPlayer == null) initPlayer()

            return exoPlayer
        }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        restartVideo()
    }

    fun pauseVideo() {
        exoPlayer?.playWhenReady = false
        videoPaused()
    }


    fun prepareMedia(
        linkUrl: ArrayList<MediaVideo>,
        useOriSound: Boolean = true,
        mainVolume: Float = 1f,
        playWhenReady: Boolean = false,
    ) {
        Timber.e("prepareMedia ${linkUrl.size}")
        val concatenatingMediaSource = ConcatenatingMediaSource()
        linkUrl.forEach {
            Timber.e("prepareMedia linkUrl: ${it.uri}")
            val videoUri = Uri.parse(it.uri)

            // The factory built in initPlayer is shared by every item and is only rebuilt if it is
            // missing.
            val dataSourceFactory = this.dataSourceFactory ?: this.initDataSourceFactory()

            val mediaSource = ExoPlayerHelper.initMediaSource(videoUri, dataSourceFactory)

            // Multiplying by 1000 turns millisecond times into the microseconds
            // ClippingMediaSource expects; for example, 2500 and 7500 play from 2.5 s to 7.5 s of
            // the source.
            concatenatingMediaSource.addMediaSource(
                ClippingMediaSource(
                    mediaSource,
                    it.startTime * 1000L,
                    it.endTime * 1000L
                )
            )
        }
        // The true flag resets the position to the start of the new playlist, and the call throws
        // if no player exists since the last release.
        exoPlayer!!.setMediaSource(concatenatingMediaSource, true)
        exoPlayer!!.prepare()
        videoPrepared()

        // When the original sound is off, the volume is 0 whatever mainVolume holds.
        exoPlayer?.volume = when (useOriSound) {
            true -> mainVolume
            false -> 0f
        }
        exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
        exoPlayer?.playWhenReady = playWhenReady

        exoPlayer?.addListener(playerListener)
        this.firstRun = true
    }

    fun restartVideo() {
        playerView.player = player
        videoRestarted()
    }

    fun initDataSourceFactory(): DefaultDataSource.Factory {
        this.dataSourceFactory = ExoPlayerHelper.initDefaultDataSource(this)
        return this.dataSourceFactory!!
    }

    fun initPlayer() {
        exoPlayer = ExoPlayerHelper.initPlayer(this)
        this.initDataSourceFactory()
    }

    fun releasePlayer() {
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        // This hook fires even when no player existed.
        videoReleased()
    }

    private val playerListener = object : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.e("onPlayerStateChanged playbackState: $playbackState")
            when (playbackState) {
                Player.STATE_READY -> {
                    // A ready state with playWhenReady false leaves the play button and
                    // videoPlayed untouched.
                    if (playWhenReady) {
                        playButtonView?.visibility = View.GONE
                    }
                    if (this@BaseVideoPlayerActivity.firstRun) {
                        this@BaseVideoPlayerActivity.firstRun = false
                    }
                    if (playWhenReady) {
                        this@BaseVideoPlayerActivity.videoPlayed()
                    }
                }

                Player.STATE_ENDED -> {
                    Timber.e("STATE_ENDED")
                    videoEnded()
                }
            }
        }
    }
}
