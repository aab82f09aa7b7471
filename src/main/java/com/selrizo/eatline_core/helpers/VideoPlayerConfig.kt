/*
 * Builds an ExoPlayer DefaultLoadControl that buffers between 2.5 and 7.5 seconds of media and
 * starts or resumes playback once 2.5 seconds are buffered; each call returns a new instance.
 */
package com.selrizo.eatline_core.helpers

import com.google.android.exoplayer2.DefaultLoadControl

class VideoPlayerConfig {

    companion object {

        fun getBufferConfig() : DefaultLoadControl {
            return DefaultLoadControl.Builder()
                    .setBufferDurationsMs(2500, 7500, 2500, 2500)
                    .build()
        }

    }

}
