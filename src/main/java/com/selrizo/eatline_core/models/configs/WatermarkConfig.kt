/*
 * Holds watermark settings: a list of video watermark timings and a list of image strings.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class WatermarkConfig {
    val video: ArrayList<VideoWatermarkTime> = ArrayList()
    val image: ArrayList<String> = ArrayList()
}
