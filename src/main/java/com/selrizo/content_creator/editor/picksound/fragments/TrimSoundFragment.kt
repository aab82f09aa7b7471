/*
 * Shows a bottom sheet where the user trims a MediaSound to a chosen range, previews it and hands
 * it back through AudioTrimListener. The secondary constructor supplies the sound and listener,
 * and onViewCreated posts setupTrimmer to build the AudioTrimmerView waveform and range limits.
 * Range callbacks write startTime and endTime straight into that same MediaSound object, so the
 * listener receives the edited instance rather than a copy. Playback makes its MediaPlayer lazily
 * on the first tap, and stopPlay pauses it and resets the trimmer whenever the fragment pauses,
 * its view is destroyed or the user drags a range. Confirming passes the sound on only if its span
 * is 60000 ms or less.
 */
package com.selrizo.content_creator.editor.picksound.fragments

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.selrizo.audio_trimmer.AudioTrimmerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.FragmentTrimSoundBinding
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import timber.log.Timber

class TrimSoundFragment() : BottomSheetDialogFragment() {
    lateinit var binding: FragmentTrimSoundBinding
    var mediaSound: MediaSound? = null
    var mediaPlayer: MediaPlayer? = null
    var listener: AudioTrimListener? = null

    /**
     * Only this constructor sets the sound and listener; when the no-argument one is used, for
     * example on recreation, both stay null and the sheet sets up no trimmer and reports nothing.
     */
    constructor(mediaSound: MediaSound, listener: AudioTrimListener) : this() {
        this.mediaSound = mediaSound
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrimSoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * stopPlay runs before release because it still calls pause on the player and reads its state
     * to pick the icon.
     */
    override fun onDestroyView() {
        stopPlay()
        mediaPlayer?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        stopPlay()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no sound, no trimmer is set up, but the click listeners below are still attached.
        mediaSound?.let { mediaSound ->
            Timber.e("uri ${mediaSound.uri}")
            // post defers setupTrimmer to the view's message queue, so it runs after this callback
            // returns instead of during view creation.
            binding.audioTrimmer.post {
                setupTrimmer(mediaSound)
            }
        }
        binding.layoutSoundThumb.setOnClickListener {
            togglePlaybackClick(it)
        }

        binding.btnDoneTrimSound.setOnClickListener {
            confirmTrim(it)
        }
        binding.btnCancelTrimSound.setOnClickListener {
            cancelTrim(it)
        }
    }

    /**
     * The first tap has no player yet, so prepareMedia builds one and starts it. Later taps either
     * pause it or restart playback from the selected start.
     */
    fun togglePlaybackClick(it: View) {
        if (mediaPlayer == null) {
            logPlayToggle(true)
            prepareMedia()
        } else {
            if (mediaPlayer!!.isPlaying) {
                logPlayToggle(false)
                binding.audioTrimmer.setPause()
                // After a pause the progress marker jumps back to the range start rather than
                // staying where playback stopped.
                binding.audioTrimmer.setAudioProgress(mediaSound?.startTime ?: 0)
                mediaPlayer!!.pause()
                changePlayerIcon()
            } else {
                logPlayToggle(true)
                playMedia()
            }
        }
    }

    private fun logPlayToggle(isPlaying: Boolean) {
        FirebaseHelper.sendAnalyticsEvent(
            binding.root.context,
            "eatline_toggle_play",
            mapOf(
                "page" to "trim_sound",
                "status" to if (isPlaying) "sound_played" else "sound_paused"
            )
        )
    }

    /**
     * Every play seeks back to startTime, so playback never resumes mid-range. The volume falls
     * back to 1f, full scale, on both channels when the sound has none.
     */
    fun playMedia() {
        Timber.e("play")
        mediaPlayer?.let { mediaPlayer ->
            binding.audioTrimmer.setPause()
            binding.audioTrimmer.setAudioProgress(mediaSound?.startTime ?: 0)
            mediaPlayer.run {
                // startTime is in milliseconds as a Long. toInt matches MediaPlayer.seekTo(int).
                seekTo(mediaSound?.startTime?.toInt() ?: 0)
                setVolume(mediaSound?.volume ?: 1f, mediaSound?.volume ?: 1f)
                start()
                binding.audioTrimmer.setPlay()
                changePlayerIcon()
            }
        }
    }

    /**
     * If the sound or its uri is null, nothing happens and mediaPlayer stays null, so the next tap
     * tries again.
     */
    fun prepareMedia() {
        mediaSound?.let { mediaSound ->
            mediaSound.uri?.let { uri ->
                val mediaPlayer = MediaPlayer()
                // prepare() is the synchronous form and blocks the calling thread until the source
                // is ready.
                try {
                    mediaPlayer.apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                    setDataSource(
                        requireContext(),
                        Uri.parse(uri)
                    )
                    prepare()
                }
                } catch (e: Exception) {
                    // When setup fails, the new player is released and never stored, which leaves
                    // the fragment in its "no player yet" state.
                    Timber.e(e.toString())
                    mediaPlayer.release()
                    return
                }

                //Preview
                binding.audioTrimmer.setPause()
                binding.audioTrimmer.setAudioProgress(mediaSound.startTime)
                mediaPlayer.run {
                    seekTo(mediaSound.startTime.toInt())
                    setVolume(mediaSound.volume ?: 1f, mediaSound.volume ?: 1f)
                    start()
                    binding.audioTrimmer.setPlay()
                    binding.ivPlayerControl.setImageResource(R.drawable.ic_round_stop_24)
                }
                // The player is stored only after it has started, so togglePlaybackClick sees it
                // as playing on the next tap.
                this.mediaPlayer = mediaPlayer
            }
        }
    }

    /**
     * This is the common stop path for pause, destroy, range drags and confirm. With a null player
     * it only resets the trimmer UI.
     */
    fun stopPlay() {
        binding.audioTrimmer.setPause()
        binding.audioTrimmer.setAudioProgress(mediaSound?.startTime ?: 0)
        mediaPlayer?.pause()
        changePlayerIcon()
    }

    /**
     * The uri is force-unwrapped here. onViewCreated checks only that mediaSound is non-null.
     */
    private fun setupTrimmer(mediaSound: MediaSound) {
        binding.audioTrimmer.setAudio(
            Uri.parse(
                mediaSound.uri!!
            ), mediaSound.duration ?: 0
        )
        val samples = getAudioSamples(mediaSound.uri!!)
        samples?.let {
            binding.audioTrimmer.setAudioSamples(it)
        }
        // These are the trimmer's selectable range limits in milliseconds: from 5 seconds to 60
        // seconds.
        binding.audioTrimmer.setMinDuration(5000)
        binding.audioTrimmer.setMaxDuration(60000)
        binding.audioTrimmer.setOnSelectedRangeChangedListener(object :
            AudioTrimmerView.OnSelectedRangeChangedListener {
            override fun onProgressStart() {
            }

            override fun onDragProgressBar(curProgress: Long) {
                Timber.e("onDragProgressBar $curProgress")
            }

            // Playback halts while a handle is dragged, so the preview cannot run on an outdated
            // range.
            override fun onSelectRangeStart() {
                Timber.e("onSelectRangeStart")
                stopPlay()
            }

            override fun onProgressEnd(endProgress: Long) {
                Timber.e("onProgressEnd")
                stopPlay()
            }

            // Only the end of a drag commits the new bounds to the shared MediaSound.
            // onSelectRange ignores intermediate values.
            override fun onSelectRangeEnd(startValue: Long, endValue: Long) {
                Timber.e("onSelectRangeEnd")
                this@TrimSoundFragment.mediaSound?.let { mediaSound ->
                    mediaSound.startTime = startValue
                    mediaSound.endTime = endValue
                }
            }

            override fun onSelectRange(startValue: Long, endValue: Long) {
            }
        })
        binding.audioTrimmer.show()
    }

    private fun confirmTrim(it: View) {
        stopPlay()
        // For example, start 10000 and end 75000 give 65000 > 60000, so a long toast appears and
        // the sheet stays open. A span of exactly 60000 is accepted.
        mediaSound?.let { mediaSound ->
            if (mediaSound.endTime - mediaSound.startTime > 60000) {
                Toast.makeText(requireContext(), "Sesuaikan klip suara maksimum 1 menit", Toast.LENGTH_LONG).show()
            } else {
                listener?.onTrimDone(mediaSound)
                // dismissAllowingStateLoss lets the sheet close even if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun cancelTrim(it: View) {
        dismissAllowingStateLoss()
    }

    /**
     * With no player yet, the icon is left unchanged.
     */
    fun changePlayerIcon() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                binding.ivPlayerControl.setImageResource(R.drawable.ic_round_stop_24)
            } else {
                binding.ivPlayerControl.setImageResource(R.drawable.ic_round_play_arrow_24)
            }
        }
    }

    // Builds 100 waveform samples from the absolute values of evenly spaced raw bytes
    fun getAudioSamples(path: String): ShortArray? {
        var samples: ShortArray? = null
        // A failed open is logged and yields null, and the method then returns null so no samples
        // are set.
        val inputStream = try {
            if (path.startsWith("content:")) {
            requireActivity().contentResolver.openInputStream(Uri.parse(path))
        } else {
            requireActivity().contentResolver.openInputStream(
                Uri.fromFile(
                    File(path)
                )
            )
        }
        } catch (e: Exception) {
            Timber.e(e.toString())
            null
        }
        inputStream?.use { stream ->
            try {
                val bytes: ByteArray = stream.readBytes()
                // For example, 10000 bytes give a step of 100, reading indices 0, 100, …, 9900,
                // which fills all 100 slots. Under 100 bytes the step is 0, so the range throws,
                // the catch logs it and the all-zero array is returned.
                val step = bytes.size / 100
                Timber.e(bytes.size.toString())
                samples = ShortArray(100)
                var counter = 0
                for (i in bytes.indices step step) {
                    // The byte is widened to Int before negation, so -128 becomes 128 and fits in
                    // the Short without wrapping.
                    samples[counter++] = (if (bytes[i] < 0) bytes[i] * -1 else bytes[i]).toShort()
                    if (counter >= samples.size) {
                        break
                    }
                }

            } catch (e: Exception) {
                Timber.e(e.toString())
            }
        }
        return samples
    }

    /**
     * This is called once, with the mutated MediaSound, when a trim within the limit is confirmed.
     */
    interface AudioTrimListener {
        fun onTrimDone(mediaSound: MediaSound)
    }

    companion object {
        const val TAG = "TrimSoundFragment"
    }
}
