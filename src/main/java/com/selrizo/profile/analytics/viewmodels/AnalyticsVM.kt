/*
 * Exposes analytics and notification-count requests to the UI layer by forwarding each call to an
 * AnalyticsRepo resolved through Koin. Every method returns what the matching repo method returns
 * and passes the context, time range, primary map and then callback through unchanged. The only
 * work done here is turning the paging numbers of the two interaction queries into strings.
 * Results reach the caller only through then, and the view model keeps no data besides the repo
 * reference.
 */
package com.selrizo.profile.analytics.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selrizo.profile.analytics.models.AnalyticData
import com.selrizo.profile.analytics.models.BaseAnalyticsCount
import com.selrizo.profile.analytics.repos.AnalyticsRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnalyticsVM : ViewModel(), KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so a missing AnalyticsRepo definition fails at the
     * first request rather than at construction.
     */
    val repo: AnalyticsRepo by inject()

    /**
     * offset and limit are sent as decimal strings, so offset 20 and limit 10 reach the repo as
     * "20" and "10"; no range check is made here.
     */
    fun getInteractionLike(
        context: Context,
        offset: Int,
        limit: Int,
        timeStart: String,
        timeEnd: String,
        primary: Map<String, String>,
        then: (AnalyticData) -> Unit
    ) = repo.getInteractionLike(context, "$offset", "$limit", timeStart, timeEnd, primary, then)

    fun getInteractionComment(
        context: Context,
        offset: Int,
        limit: Int,
        timeStart: String,
        timeEnd: String,
        primary: Map<String, String>,
        then: (AnalyticData) -> Unit
    ) = repo.getInteractionComment(context, "$offset", "$limit", timeStart, timeEnd, primary, then)

    /**
     * Unlike the list queries, the count requests take no time range.
     */
    fun getNotifLikeCount(
        context: Context,
        primary: Map<String, String>,
        then: (Int) -> Unit
    ) = repo.getNotifLikeCount(context, primary, then)

    fun getNotifCommentCount(
        context: Context,
        primary: Map<String, String>,
        then: (Int) -> Unit
    ) = repo.getNotifCommentCount(context, primary, then)

    fun getAnalyticsFollower(
        context: Context,
        timeStart: String,
        timeEnd: String,
        primary: Map<String, String>,
        then: (List<BaseAnalyticsCount>) -> Unit
    ) = repo.getAnalyticsFollower(context, timeStart, timeEnd, primary, then)

    fun getAnalyticsView(
        context: Context,
        timeStart: String,
        timeEnd: String,
        primary: Map<String, String>,
        then: (List<BaseAnalyticsCount>) -> Unit
    ) = repo.getAnalyticsView(context, timeStart, timeEnd, primary, then)

    fun getAnalyticsVisit(
        context: Context,
        timeStart: String,
        timeEnd: String,
        primary: Map<String, String>,
        then: (List<BaseAnalyticsCount>) -> Unit
    ) = repo.getAnalyticsVisit(context, timeStart, timeEnd, primary, then)

    /**
     * timeStart and timeEnd are passed through as given, with no parsing or ordering check here.
     */
    fun getAnaliticsLike(
        context: Context,
        timeStart: String,
        timeEnd: String,
        primary: Map<String, String>,
        then: (AnalyticData) -> Unit
    ) = repo.getAnaliticsLike(context, timeStart, timeEnd, primary, then)

    fun getAnaliticsComment(
        context: Context,
        timeStart: String,
        timeEnd: String,
        primary: Map<String, String>,
        then: (AnalyticData) -> Unit
    ) = repo.getAnaliticsComment(context, timeStart, timeEnd, primary, then)

    fun getAnalyticsReviewCount(
        context: Context,
        primary: Map<String, String>,
        then: (Int, Int) -> Unit
    ) = repo.getAnalyticsReviewCount(context, primary, then)
}
