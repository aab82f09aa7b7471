/*
 * Payload of BaseAnalyticResponse: like and comment summaries, both AnalyticLikeData, plus like
 * and comment notification lists.
 */
package com.selrizo.profile.analytics.models

import androidx.annotation.Keep

@Keep
data class AnalyticData(
    var analytic_like: AnalyticLikeData = AnalyticLikeData(),
    var analytic_comment: AnalyticLikeData = AnalyticLikeData(),
    var list_like_notification: List<InteractionData> = listOf(),
    var list_comment_notification : List<InteractionData> = listOf()
)
