/*
 * Holds watermark timing values; start and end default to -1, and alpha defaults to 128.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class VideoWatermarkTime {
    val position = ""
    val start_second = -1
    val end_second = -1
    val alpha = 128
}
