/*
 * Turns fractional positions reported by a sliding-window view into millisecond progress and
 * selection values measured against the audio length, forwards them to a range listener, and
 * mirrors them back to an attached view. Call setAudio, setAudioLength and any min or max setters
 * before show(), because show() checks them and then seeds the selection to the first min(length,
 * max) milliseconds. Playback is simulated by a one-shot timer that fires after 100 ms and posts a
 * tick to the main looper. Each tick advances progress and reschedules the timer while playing,
 * stopping at selectionEnd.
 */
package com.selrizo.audio_trimmer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.selrizo.audio_trimmer.slidingwindow.SlidingWindowView
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min
import kotlin.math.roundToLong

class AudioTrimmerPresenter : AudioTrimmerContract.Presenter, SlidingWindowView.Listener {

    var view: AudioTrimmerContract.View? = null
    var audioUri: Uri? = null
    private var rangeListener: AudioTrimmerView.OnSelectedRangeChangedListener? = null
    private var audioLength: Long = 0 //ms
    private var visibleLength: Long = 0 //ms
    private var selectionStart: Long = 0 //ms
    private var selectionEnd: Long = 0 //ms
    private var progress: Long = 0
    private var timer: Timer? = null
    var playing = false
    // The max duration the user can select
    private var maxDuration = 30000L
    /**
     * This is the shortest selection that onDragRangeBar accepts; show() also does nothing for
     * audio shorter than this.
     */
    private var minDuration = 3000L

    private fun updateProgressFromFraction(progress: Float) {
        // The fraction scales the whole audio length, so 0.25 of 60000 ms gives 15000 ms.
        this.progress = (progress * audioLength).roundToLong()
    }

    private fun updateSelectionFromFractions(left: Float, right: Float) {
        selectionStart = (left * audioLength).roundToLong()
        selectionEnd = (right * audioLength).roundToLong()
    }

    override fun getStringForTime(timeMs: Long): String? {
        // Adding 500 rounds to the nearest second: 1499 ms shows "00:01", 1500 ms shows "00:02",
        // and 3725000 ms shows "1:02:05".
        val totalSeconds = (timeMs + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }

    override fun onDragProgressBar(progress: Float): Boolean {
        updateProgressFromFraction(progress)
        rangeListener?.onDragProgressBar(this.progress)
        return true
    }

    override fun onDragRangeBar(left: Float, right: Float): Boolean {
        // The fields are updated before the length check, so a rejected drag still leaves its
        // values in selectionStart and selectionEnd.
        updateSelectionFromFractions(left, right)
        val delta = selectionEnd - selectionStart
        val criticalValue = delta < minDuration
        // With a 60000 ms length, fractions 0.1 and 0.14 give 6000 to 8400 ms. That is 2400 ms,
        // below the 3000 ms default, so neither the view nor the listener hears of it.
        if (selectionEnd - selectionStart < minDuration) {
            return false
        }
        view?.setStartEndTimer(selectionStart, selectionEnd)
        rangeListener?.onSelectRange(selectionStart, selectionEnd)
        return true
    }

    override fun onDragRangeBarEnd(left: Float, right: Float) {
        // No minimum-length check happens here, so the listener receives whatever the final
        // fractions give.
        updateSelectionFromFractions(left, right)
        rangeListener?.onSelectRangeEnd(selectionStart, selectionEnd)
    }

    override fun onDragRangeBarStart() {
        rangeListener?.onSelectRangeStart()
    }

    override fun onProgressEnd(progress: Float) {
        updateProgressFromFraction(progress)
        rangeListener?.onProgressEnd(this.progress)
    }

    override fun onProgressStart() {
        rangeListener?.onProgressStart()
    }

    fun playTime() {
        // Cancelling the previous timer first keeps at most one tick pending.
        timer?.cancel()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, so the tick is posted to the
                // main looper to touch state and the view there.
                Handler(Looper.getMainLooper()).post {
                    advanceProgress(this@AudioTrimmerPresenter, 100)
                }
            }
        }, 100)
    }

    private fun advanceProgress(presenter: AudioTrimmerPresenter, l: Long) {
        // Progress is not reset to selectionStart here; it continues from wherever it was left.
        presenter.progress += l
        // Progress is clamped to selectionEnd, the end is reported and playing is cleared;
        // otherwise the listener sees an ordinary progress update.
        if (presenter.progress >= presenter.selectionEnd) {
            presenter.progress = presenter.selectionEnd
            presenter.rangeListener?.onProgressEnd(presenter.progress)
            presenter.playing = false
        } else {
            presenter.rangeListener?.onDragProgressBar(presenter.progress)
        }
        presenter.setAudioProgress(presenter.progress)
        // Rescheduling only while playing means setPause or reaching selectionEnd ends the tick
        // chain.
        if (presenter.playing) {
            presenter.playTime()
        }
    }

    override fun setAudioProgress(millis: Long) {
        progress = millis
        // This is the fraction of the total length, for example 15000 / 60000 = 0.25; when
        // audioLength is 0 the float division yields NaN or infinity.
        val ratio = millis.toFloat() / audioLength.toFloat()
        view?.setAudioProgress(ratio)
        view?.setProgressView(progress)
    }

    override fun setAudioSamples(samples: ShortArray) {
        view?.setAudioSamples(samples)
    }

    override fun setInitialStartEndTimer(start: Long, end: Long) {
        view?.setStartEndTimer(start, end)
    }

    override fun setPause() {
        try {
            playing = false
            timer?.cancel()
        } catch (e: Exception) {
            //do nothing
        }
    }

    override fun setPlay() {
        playing = true
        playTime()
    }

    override fun show() {
        if (!isValidState()) return
        // With a 2000 ms clip and a 3000 ms minimum this returns silently. A 90000 ms clip with a
        // 30000 ms maximum shows its first 30000 ms.
        if (audioLength < minDuration) return
        visibleLength = min(audioLength, maxDuration)
        view?.setStartEndTimer(0, visibleLength)
        view?.let {
            it.getSlidingWindowWidth()
            selectionStart = 0
            selectionEnd = visibleLength
            progress = 0
            view?.setupSlidingWindow()
            view?.setTotalAudioLength(audioLength)
            rangeListener?.onSelectRangeEnd(selectionStart, selectionEnd)
        }
    }

    override fun isValidState(): Boolean {
        // audioLength is not checked here; show() tests it separately.
        return audioUri != null && maxDuration > 0 && minDuration > 0 && maxDuration >= minDuration
    }

    override fun onViewAttached(view: AudioTrimmerContract.View) {
        this.view = view
    }

    override fun onViewDetached() {
        view = null
    }

    override fun setAudio(audio: Uri) {
        audioUri = audio
    }

    override fun setAudioLength(millis: Long) {
        audioLength = millis
    }

    override fun setMaxDuration(millis: Long) {
        maxDuration = millis
    }

    override fun setMinDuration(millis: Long) {
        minDuration = millis
    }

    override fun setOnSelectedRangeChangedListener(listener: AudioTrimmerView.OnSelectedRangeChangedListener) {
        rangeListener = listener
    }
}
