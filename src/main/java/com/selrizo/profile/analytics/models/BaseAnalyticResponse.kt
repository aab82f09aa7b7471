/*
 * Response envelope for the analytic calls; rc defaults to 200 and data to an empty AnalyticData.
 */
package com.selrizo.profile.analytics.models

import androidx.annotation.Keep

@Keep
data class BaseAnalyticResponse(
    var rc: Int = 200,
    var rd: String = "",
    var access_token: String = "",
    var data: AnalyticData = AnalyticData(),
    var throwable: Throwable = Throwable(),
    var http_code: Int = 0
)
