package com.selrizo.audio_trimmer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selrizo.audio_trimmer.databinding.LayoutAudioTrimmerBinding

class AudioTrimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AudioTrimmerContract.View {

    private val binding = LayoutAudioTrimmerBinding.inflate(LayoutInflater.from(context), this, true)
    private val presenter = obtainAudioTrimmerPresenter()
    private var maxDuration = 30000L

    init {
        presenter.onViewAttached(this)
        binding.slidingWindowView.listener = presenter
        binding.waveFormView.isEnabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        presenter.setPause()
        presenter.onViewDetached()
        super.onDetachedFromWindow()
    }

    fun setAudio(audio: Uri, lengthMillis: Long) {
        presenter.setAudio(audio)
        presenter.setAudioLength(lengthMillis)
    }

    fun setMaxDuration(millis: Long) {
        maxDuration = millis
        presenter.setMaxDuration(millis)
    }

    fun setMinDuration(millis: Long) = presenter.setMinDuration(millis)

    fun setAudioProgress(millis: Long) = presenter.setAudioProgress(millis)

    fun setPlay() = presenter.setPlay()

    fun setPause() = presenter.setPause()

    fun setOnSelectedRangeChangedListener(listener: OnSelectedRangeChangedListener) =
        presenter.setOnSelectedRangeChangedListener(listener)

    fun show() = presenter.show()

    override fun getSlidingWindowWidth(): Int = binding.slidingWindowView.width

    override fun setupSlidingWindow() = binding.slidingWindowView.reset()

    override fun setAudioProgress(progress: Float) = binding.slidingWindowView.setThumbPosition(progress)

    override fun setProgressView(millis: Long) {
        binding.playingtime.text = presenter.getStringForTime(millis)
    }

    override fun setAudioSamples(samples: ShortArray) {
        binding.waveFormView.sample = samples
    }

    override fun setStartEndTimer(start: Long, end: Long) {
        binding.playingtime.text = presenter.getStringForTime(start)
        binding.endTime.text = presenter.getStringForTime(end)
    }

    override fun setTotalAudioLength(millis: Long) {
        binding.slidingWindowView.setBarPositions(0f, if (millis > 0) minOf(1f, maxDuration.toFloat() / millis) else 1f)
    }

    interface OnSelectedRangeChangedListener {
        fun onSelectRangeStart()
        fun onSelectRange(startValue: Long, endValue: Long)
        fun onSelectRangeEnd(startValue: Long, endValue: Long)
        fun onProgressStart()
        fun onProgressEnd(endProgress: Long)
        fun onDragProgressBar(curProgress: Long)
    }
}
