/*
 * Callback for waveform seek bar progress changes, flagging user-initiated ones.
 */
package com.selrizo.audio_trimmer

interface SeekBarOnProgressChanged {

    fun onProgressChanged(
        waveformSeekBar: WaveformSeekBar,
        progress: Int,
        fromUser: Boolean
    )
}
