/*
 * Day-range summary used for both like and comment analytics; fields default to zero or empty.
 */
package com.selrizo.profile.analytics.models

import androidx.annotation.Keep

@Keep
data class AnalyticLikeData(
    var range_day: Int = 0,
    var count_content: Int = 0,
    var photo: List<String> = listOf(),
    var count_like: Int = 0,
    var count_comment: Int = 0
)
