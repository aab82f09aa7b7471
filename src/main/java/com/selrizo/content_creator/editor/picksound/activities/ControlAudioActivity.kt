/*
 * Lets the user set three volumes while previewing the clip list: the videos' original sound, the
 * dub and the audio sound. When the user confirms, the chosen settings go back to the caller.
 * Input arrives as intent extras, which are read lazily into a MediaCreator on first access. The
 * seek bars write their values back into that object and into the live players. The base activity
 * drives playback through callbacks: on prepare, two MediaPlayer instances are rebuilt from the
 * sound URIs, and on play they seek to the time already covered by earlier clips so they stay in
 * step with the video.
 */
package com.selrizo.content_creator.editor.picksound.activities

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.core.net.toUri
import com.selrizo.content_creator.R
import com.selrizo.content_creator.activities.BaseCustomBarVPActivity
import com.selrizo.content_creator.databinding.ActivityControlAudioBinding
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.google.android.exoplayer2.ui.StyledPlayerView
import timber.log.Timber

class ControlAudioActivity : BaseCustomBarVPActivity(), SeekBar.OnSeekBarChangeListener {
    /**
     * Assigned only in the layout getter, so that getter must run before anything else reads
     * binding.
     */
    lateinit var binding: ActivityControlAudioBinding
    /**
     * Plays the audio sound; null when there is none, its URI is missing, or it finished and
     * released itself.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Same role as mediaPlayer, for the dub sound.
     */
    var mediaPlayerDub: MediaPlayer? = null

    /**
     * Built on first use from the launching intent; missing extras leave the lists and sounds null
     * and the duration and volume at 0.
     */
    private val mediaCreator by lazy {
        MediaCreator().apply {
            this@ControlAudioActivity.let { act ->
                currentDuration = act.intent.getLongExtra("current_duration", 0L)
                // From Android 13 the typed overloads are used; older releases use the untyped
                // ones, with a safe cast so a wrong type gives null.
                videoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    act.intent.getParcelableArrayListExtra("videos", MediaVideo::class.java)
                else
                    act.intent.getParcelableArrayListExtra("videos")
                mainVolume = act.intent.getFloatExtra("vol_ori", 0F)
                dub = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    act.intent.getParcelableExtra("dub", MediaSound::class.java)
                else
                    act.intent.getParcelableExtra<Parcelable>("dub") as? MediaSound
                audio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    act.intent.getParcelableExtra("audio", MediaSound::class.java)
                else
                    act.intent.getParcelableExtra<Parcelable>("audio") as? MediaSound
            }
        }
    }

    override val appbar: View get() {
        return binding.incAppbarControlAudio.appbarCustom
    }

    override val activityTitle: String? get() {
        return null
    }

    override val nextAct: View.OnClickListener? get() {
        // Logs an analytics event, then returns the volume and the dub and audio objects, whose
        // volumes were edited in place, under the keys they arrived with.
        return View.OnClickListener {
            val event = mapOf("page" to "control_audio")
            FirebaseHelper.sendAnalyticsEvent(this, "eatline_apply_setting", event)
            val data = Intent().apply {
                putExtra("vol_ori", mediaCreator.mainVolume)
                putExtra("dub", mediaCreator.dub)
                putExtra("audio", mediaCreator.audio)
            }
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override val playerView: StyledPlayerView get() {
        return binding.pvControlAudio
    }

    override val playButtonView: View? get() {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.sbVolOri.setOnSeekBarChangeListener(this)
        binding.sbVolDub.setOnSeekBarChangeListener(this)
        binding.sbVolBS.setOnSeekBarChangeListener(this)
        // Progress is volume times max, e.g. 0.5 with max 100 gives 50. Listeners are attached
        // first so a changed progress also runs onProgressChanged and fills the value labels.
        binding.sbVolOri.progress = (mediaCreator.mainVolume * binding.sbVolOri.max).toInt()
        if (mediaCreator.dub != null){
            binding.sbVolDub.progress = ((mediaCreator.dub?.volume ?: 1F) * binding.sbVolDub.max).toInt()
        }else{
            // Without that sound the bar is disabled, so its volume can't be changed.
            binding.sbVolDub.isEnabled = false
        }
        if (mediaCreator.audio != null){
            binding.sbVolBS.progress = ((mediaCreator.audio?.volume ?: 1F) * binding.sbVolBS.max).toInt()
        }else{
            binding.sbVolBS.isEnabled = false
        }
    }

    /**
     * Both players are rebuilt on every prepare, replacing earlier instances.
     */
    override fun videoPrepared() {
        processAudio()
        processDub()
    }

    override fun videoPaused() {
        pauseAudio()
    }

    override fun videoPlayed() {
        // Sound time is the durations of all earlier clips plus the position in the current clip:
        // clips of 3000 and 5000 ms, now 1200 ms into the second, gives 4200.
        var beforeAudio = 0L
        player?.also { p ->
            for (idx in 0 until p.currentWindowIndex) {
                mediaCreator?.let { creator ->
                    creator.videoList?.let {
                        beforeAudio += it[idx].duration
                    }
                }
            }
            playAudio(beforeAudio + p.currentPosition)
        }
    }

    /**
     * Each player is paused in its own try so a failure in one doesn't skip the other.
     */
    fun pauseAudio(){
        try {
            mediaPlayer?.pause()
        }catch (ex: Exception){ }
        try {
            mediaPlayerDub?.pause()
        }catch (ex: Exception){ }
    }

    /**
     * Each sound seeks to its own startTime plus additional_time, so it lines up with elapsed
     * video time; a missing sound volume plays at 0. The tracks use separate try blocks so one
     * failing doesn't stop the other.
     */
    fun playAudio(additional_time: Long = 0L){
        try {
            mediaPlayer?.let {
                it.seekTo(((mediaCreator.audio?.startTime ?: 0L) + additional_time).toInt())
                it.setVolume(mediaCreator.audio?.volume ?: 0f, mediaCreator.audio?.volume ?: 0f)
                it.start()
            }
        } catch (ex: Exception) {
        }
        try {
            mediaPlayerDub?.let {
                it.seekTo(((mediaCreator.dub?.startTime ?: 0L) + additional_time).toInt())
                it.setVolume(mediaCreator.dub?.volume ?: 0f, mediaCreator.dub?.volume ?: 0f)
                it.start()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The sounds stop and the clip list is prepared again with playWhenReady set.
     */
    override fun videoEnded() {
        pauseAudio()
        videoRestarted()
    }

    private fun processAudio() {
        // Any earlier player is released first so rebuilding does not leave it running.
        mediaPlayer?.release()
        mediaPlayer = null
        mediaCreator.audio?.let {
            it.uri?.let {
                Timber.e("uri sound $it")
                val myUri = it.toUri()
                // MediaPlayer.create returns null when the URI can't be opened, so later calls
                // just skip this track.
                mediaPlayer =
                    MediaPlayer.create(this@ControlAudioActivity, myUri)
                // The player releases itself when done; the identity check clears the field only
                // if it still holds this instance and not a newer one.
                mediaPlayer?.setOnCompletionListener { mp: MediaPlayer ->
                    mp.release()
                    if (mediaPlayer === mp) mediaPlayer = null
                }
            }
        }
    }

    private fun processDub() {
        mediaPlayerDub?.release()
        mediaPlayerDub = null
        mediaCreator.dub?.let {
            it.uri?.let {
                Timber.e("uri dub $it")
                val myUri = it.toUri()
                mediaPlayerDub =
                    MediaPlayer.create(this@ControlAudioActivity, myUri)
                mediaPlayerDub?.setOnCompletionListener { mp: MediaPlayer ->
                    mp.release()
                    if (mediaPlayerDub === mp) mediaPlayerDub = null
                }
            }
        }
    }

    /**
     * Stops and releases both players, each step in its own try so one failure doesn't skip the
     * rest.
     */
    override fun videoReleased() {
        try {
            mediaPlayer?.stop()
        }catch (ex: Exception){ }
        try {
            mediaPlayer?.release()
        }catch (ex: Exception){ }
        try {
            mediaPlayerDub?.stop()
        }catch (ex: Exception){ }
        try {
            mediaPlayerDub?.release()
        }catch (ex: Exception){ }
    }

    override fun videoRestarted() {
        mediaCreator.videoList?.also {
            // Uses the current main volume, so slider changes carry into the replay.
            prepareMedia(linkUrl = it, useOriSound = mediaCreator.useOriSound, mainVolume = mediaCreator.mainVolume, playWhenReady = true)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Each bar maps progress back to a 0..1 volume (progress / max), shows the raw progress as its
     * label and applies it live: the original volume to the video player, and the dub and audio
     * volumes to their MediaPlayer.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar?.also {
            when (it.id) {
                R.id.sbVolOri -> {
                    mediaCreator.mainVolume = progress.toFloat() / binding.sbVolOri.max
                    binding.tvValueOri.text = progress.toString()
                    player?.volume = mediaCreator.mainVolume
                }
                R.id.sbVolDub -> {
                    mediaCreator.dub?.let { dub ->
                        dub.volume = progress.toFloat() / binding.sbVolDub.max
                    }
                    binding.tvValueDub.text = progress.toString()
                    mediaPlayerDub?.setVolume(mediaCreator.dub?.volume ?: 1F, mediaCreator.dub?.volume ?: 1F)
                }
                R.id.sbVolBS -> {
                    mediaCreator.audio?.let { audio ->
                        audio.volume = progress.toFloat() / binding.sbVolBS.max
                    }
                    binding.tvValueBS.text = progress.toString()
                    mediaPlayer?.setVolume(mediaCreator.audio?.volume ?: 1F, mediaCreator.audio?.volume ?: 1F)
                }
            }
        }
    }

    override val layout: View get() {
        // Reading this getter inflates a new view tree and replaces binding each time.
        binding = ActivityControlAudioBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * Request code for starting this screen for a result, delivered from nextAct.
         */
        const val REQ_CODE = 10019
    }
}
