package com.selrizo.audio_trimmer

import android.net.Uri

interface AudioTrimmerContract {
    interface View {
        fun getSlidingWindowWidth(): Int
        fun setupSlidingWindow()
        fun setAudioProgress(progress: Float)
        fun setProgressView(millis: Long)
        fun setAudioSamples(samples: ShortArray)
        fun setStartEndTimer(start: Long, end: Long)
        fun setTotalAudioLength(millis: Long)
    }

    interface Presenter {
        fun onViewAttached(view: View)
        fun onViewDetached()
        fun setAudio(audio: Uri)
        fun setAudioLength(millis: Long)
        fun setAudioSamples(samples: ShortArray)
        fun setMaxDuration(millis: Long)
        fun setMinDuration(millis: Long)
        fun setAudioProgress(millis: Long)
        fun setInitialStartEndTimer(start: Long, end: Long)
        fun setPlay()
        fun setPause()
        fun getStringForTime(timeMs: Long): String?
        fun setOnSelectedRangeChangedListener(listener: AudioTrimmerView.OnSelectedRangeChangedListener)
        fun isValidState(): Boolean
        fun show()
    }
}
