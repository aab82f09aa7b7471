/*
 * Supplies a fresh presenter on every call, without caching.
 */
package com.selrizo.audio_trimmer

fun obtainAudioTrimmerPresenter(): AudioTrimmerPresenter {
    return AudioTrimmerPresenter()
}
