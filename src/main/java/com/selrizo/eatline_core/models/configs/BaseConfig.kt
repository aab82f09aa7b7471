/*
 * Holds mutable settings with defaults: zero, false or empty strings, except 1 for the hour and
 * time-unit fields, 400 and 5 for the worker fields, and "hls" for adaptive_priority.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class BaseConfig {
    var eatline_scheme = 0
    var use_adaptive_scheme = false
    var use_async_codec = false;
    var encryption_key = ""
    var encryption_iv = ""


    var get_eatline_hour = 1
    var get_eatline_hour_v2 = 1
    var time_unit = 1

    var loading_text1 = ""
    var loading_text2 = ""
    var end_text1 = ""
    var end_text2 = ""

    var worker_get_kb = 400
    var worker_cache_count = 5
    /**
     * Starts empty; each BaseConfig instance gets its own list.
     */
    var array_time: ArrayList<Long> =
        ArrayList()

    var adaptive_priority: String = "hls"

    var create_video_max_duration = 0
    var max_duration_tolerance = 0

    var onpage_precaching: Boolean = false;
    var onpage_precaching_count: Int = 0
}
