/*
 * Fetches profile analytics from the backend through the service returned by
 * HttpHelper.getService2 and passes each outcome to a callback instead of returning it. Each
 * method copies the caller's query map, adds time-range or paging keys, attaches headers from
 * HttpHelper.buildHeader and enqueues the call. It also gives the response wrapper a lambda that
 * repeats the same call with the same arguments. Like, comment and interaction results arrive
 * already typed as AnalyticData, while review, visit, view, follower and notification results are
 * read out of an untyped Gson map. Exceptions are sent to Crashlytics and replaced by zero, empty
 * or default values.
 */
package com.selrizo.profile.analytics.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.eatline_core.repos.GlobalRepo
import com.selrizo.profile.analytics.interfaces.AnalyticsHttpInterface
import com.selrizo.profile.analytics.models.AnalyticData
import com.selrizo.profile.analytics.models.BaseAnalyticsCount
import com.selrizo.profile.analytics.models.HttpResponseAnalytic
import com.selrizo.profile.analytics.models.TokenForm
import com.google.gson.internal.LinkedTreeMap
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat

/**
 * KoinComponent lets this class call inject() to pull dependencies from the Koin container.
 */
class AnalyticsRepo: KoinComponent {
    /**
     * inject() returns a Lazy, so GlobalRepo is resolved from Koin on the first read of
     * globalRepo, not when AnalyticsRepo is constructed.
     */
    private val globalRepoLazy: Lazy<GlobalRepo> = inject()
    val globalRepo: GlobalRepo get() = globalRepoLazy.value

    val credForm =
        TokenForm("PLACEHOLDER_CREDENTIAL_1", "PLACEHOLDER_CREDENTIAL_2")

    //region Like
    fun getAnaliticsLike(
        context: Context, timeStart: String, timeEnd: String,
        primary: Map<String, String>, then: (AnalyticData) -> Unit
    ) {
        // Copying primary leaves the caller's map untouched, and start and end overwrite any keys
        // of the same name the caller passed in.
        val h = primary.toMutableMap()
        h["start"] = timeStart; h["end"] = timeEnd

        // Only exceptions thrown while creating the service, building headers or enqueueing end up
        // here. In that case then runs at once on the calling thread with a default AnalyticData,
        // instead of later from the response callback.
        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getAnalyticsLikes(HttpHelper.buildHeader(context), h)
                .enqueue(object : HttpResponseAnalytic(context, {
                    // Retry hook: h is passed back as primary, so the copy made on retry already
                    // holds start and end, and overwriting them keeps the same values.
                    getAnaliticsLike(context, timeStart, timeEnd, h, then)
                }) {
                    // The wrapper hands over an AnalyticData that is already typed, and it is
                    // forwarded unchanged.
                    override fun onResult(result: AnalyticData) { then(result) }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(AnalyticData())
        }
    }
    //endregion

    //region Comment
    fun getAnaliticsComment(
        context: Context, timeStart: String, timeEnd: String,
        primary: Map<String, String>, then: (AnalyticData) -> Unit
    ) {
        // Same flow as getAnaliticsLike, but the request goes to the comments endpoint.
        val h = primary.toMutableMap()
        h["start"] = timeStart; h["end"] = timeEnd

        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getAnalyticsComments(HttpHelper.buildHeader(context), h)
                .enqueue(object : HttpResponseAnalytic(context, {
                    getAnaliticsComment(context, timeStart, timeEnd, h, then)
                }) {
                    override fun onResult(result: AnalyticData) { then(result) }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(AnalyticData())
        }
    }
    //endregion

    //region interaction comment
    fun getInteractionComment(
        context: Context, offset: String, limit: String, timeStart: String, timeEnd: String,
        primary: Map<String, String>, then: (AnalyticData) -> Unit
    ) {
        val h = primary.toMutableMap()
        // Offset and limit are sent as the strings given, with no parsing or range check here, so
        // a non-numeric value reaches the server unchanged.
        h["offset"] = offset; h["limit"] = limit; h["start"] = timeStart; h["end"] = timeEnd

        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getInteractionComment(HttpHelper.buildHeader(context), h)
                .enqueue(object : HttpResponseAnalytic(context, {
                    // The retry repeats the same offset and limit, so the same page is requested
                    // again rather than the next one.
                    getInteractionComment(context, offset, limit, timeStart, timeEnd, h, then)
                }) {
                    override fun onResult(result: AnalyticData) { then(result) }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(AnalyticData())
        }
    }
    //endregion

    //region interaction like
    fun getInteractionLike(
        context: Context, offset: String, limit: String, timeStart: String, timeEnd: String,
        primary: Map<String, String>, then: (AnalyticData) -> Unit
    ) {
        val h = primary.toMutableMap()
        // Same key layout as getInteractionComment: the paging and range values are added to a
        // copy of primary.
        h["offset"] = offset; h["limit"] = limit; h["start"] = timeStart; h["end"] = timeEnd

        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getInteractionLike(HttpHelper.buildHeader(context), h)
                .enqueue(object : HttpResponseAnalytic(context, {
                    getInteractionLike(context, offset, limit, timeStart, timeEnd, h, then)
                }) {
                    override fun onResult(result: AnalyticData) { then(result) }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(AnalyticData())
        }
    }
    //endregion

    //region Review
    fun getAnalyticsReviewCount(context: Context, primary: Map<String, String>, then: (Int, Int) -> Unit) {
        // No time range is added and primary is not modified, so it is sent as given without
        // copying.
        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getAnalyticsReviewCount(HttpHelper.buildHeader(context), primary)
                .enqueue(object : HttpResponse(context, {
                    getAnalyticsReviewCount(context, primary, then)
                }) {
                    // When the wrapper reports success as false, the caller gets (0, 0) instead of
                    // parsed counts.
                    override fun onResult(result: Map<String, Any>) {
                        try {
                            if (this.success) {
                                // Gson decodes an untyped JSON object as a LinkedTreeMap. If the
                                // key is missing, the cast of null throws, and the catch below
                                // turns that into (0, 0).
                                val data = result["count_analytic_review"] as LinkedTreeMap<String, Any>

                                // Gson stores untyped JSON numbers as Double, so each count is
                                // cast and then truncated. For example, count_all 15.0 and
                                // count_new 2.0 reach then as (15, 2).
                                then((data["count_all"] as Double).toInt(),
                                    (data["count_new"] as Double).toInt())
                            } else { then(0, 0) }
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            then(0, 0)
                        }
                    }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(0, 0)
        }
    }

    /**
     * Daily visit counts for the range, delivered to then sorted by date; an empty list means
     * failure or no data.
     */
    fun getAnalyticsVisit(
        context: Context, timeStart: String, timeEnd: String,
        primary: Map<String, String>, then: (List<BaseAnalyticsCount>) -> Unit
    ) {
        val h = primary.toMutableMap()
        h["start"] = timeStart; h["end"] = timeEnd

        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getAnalyticsVisit(HttpHelper.buildHeader(context), h)
                .enqueue(object : HttpResponse(context, {
                    getAnalyticsVisit(context, timeStart, timeEnd, h, then)
                }) {
                    override fun onResult(result: Map<String, Any>) {
                        try {
                            if (this.success) {
                                // A JSON array becomes an ArrayList whose elements are
                                // LinkedTreeMaps, one per day.
                                val dt = result["list_analytic_visit"] as ArrayList<LinkedTreeMap<String, Any>>
                                // Each day becomes a BaseAnalyticsCount. A missing count_visit or
                                // a non-string date throws, and that drops the whole list, not
                                // only the bad entry.
                                val d = dt.map {
                                    val b = BaseAnalyticsCount()
                                    b.count = (it["count_visit"] as Double).toInt()
                                    b.date = it["date"] as String
                                    b
                                }

                                // Sorts in ascending order by the date parsed to epoch millis. For
                                // example, server entries for the 10th, 2nd and 5th of one month
                                // come out as 2nd, 5th, 10th. Equal dates keep server order
                                // because sortedBy is stable. A date that does not start in
                                // yyyy-MM-dd form throws ParseException, and the catch below
                                // replaces the list with an empty one.
                                d.toMutableList().sortedBy { SimpleDateFormat("yyyy-MM-dd").parse(it.date).time }.also {
                                    then(it)
                                }
                            }
                            else { then(ArrayList()) }
                        } catch (e: Exception) {
                            // Parsing and sorting failures are reported and turned into an empty
                            // list, so the caller never sees a partly built result.
                            FirebaseHelper.sendCrashlytics(e)
                            then(ArrayList())
                        }
                    }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList())
        }
    }

    /**
     * Same flow as getAnalyticsVisit, but it reads view counts per day.
     */
    fun getAnalyticsView(
        context: Context, timeStart: String, timeEnd: String,
        primary: Map<String, String>, then: (List<BaseAnalyticsCount>) -> Unit
    ) {
        val h = primary.toMutableMap()
        h["start"] = timeStart; h["end"] = timeEnd

        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getAnalyticsView(HttpHelper.buildHeader(context), h)
                .enqueue(object : HttpResponse(context, {
                    getAnalyticsView(context, timeStart, timeEnd, h, then)
                }) {
                    override fun onResult(result: Map<String, Any>) {
                        try {
                            if (this.success) {
                                // The view payload uses the list_analytic_view_day key and, per
                                // entry, count_view in place of count_visit.
                                val dt = result["list_analytic_view_day"] as ArrayList<LinkedTreeMap<String, Any>>
                                val d = dt.map {
                                    val b = BaseAnalyticsCount()
                                    b.count = (it["count_view"] as Double).toInt()
                                    b.date = it["date"] as String
                                    b
                                }

                                // Same chronological sort as for visits, with the same fallback to
                                // an empty list on an unparseable date.
                                d.toMutableList().sortedBy { SimpleDateFormat("yyyy-MM-dd").parse(it.date).time }.also {
                                    then(it)
                                }
                            }
                            else { then(ArrayList()) }
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            then(ArrayList())
                        }
                    }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList())
        }
    }

    /**
     * Same flow as getAnalyticsVisit, but it reads follower counts per day.
     */
    fun getAnalyticsFollower(
        context: Context, timeStart: String, timeEnd: String,
        primary: Map<String, String>, then: (List<BaseAnalyticsCount>) -> Unit
    ) {
        val h = primary.toMutableMap()
        h["start"] = timeStart; h["end"] = timeEnd

        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getAnalyticsFollower(HttpHelper.buildHeader(context), h)
                .enqueue(object : HttpResponse(context, {
                    getAnalyticsFollower(context, timeStart, timeEnd, h, then)
                }) {
                    override fun onResult(result: Map<String, Any>) {
                        try {
                            if (this.success) {
                                // The follower payload uses list_analytic_follower, and each
                                // entry's count_follower is truncated from Double to Int.
                                val dt = result["list_analytic_follower"] as ArrayList<LinkedTreeMap<String, Any>>
                                val d = dt.map {
                                    val b = BaseAnalyticsCount()
                                    b.count = (it["count_follower"] as Double).toInt()
                                    b.date = it["date"] as String
                                    b
                                }

                                // Sorted oldest first, like the visit and view series, so callers
                                // can plot all three the same way.
                                d.toMutableList().sortedBy { SimpleDateFormat("yyyy-MM-dd").parse(it.date).time }.also {
                                    then(it)
                                }
                            }
                            else { then(ArrayList()) }
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            then(ArrayList())
                        }
                    }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList())
        }
    }
    //endregion

    //region notif count
    fun getNotifLikeCount(context: Context, primary: Map<String, String>, then: (Int) -> Unit) {
        // Fetches one like count with primary sent as given, and delivers 0 on failure, on a false
        // success flag or on a malformed payload.
        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getNotifLikeCount(HttpHelper.buildHeader(context), primary)
                .enqueue(object : HttpResponse(context, {
                    getNotifLikeCount(context, primary, then)
                }) {
                    override fun onResult(result: Map<String, Any>) {
                        try {
                            if (this.success) {
                                // The count sits one level down, under analytic_count_like then
                                // count. For example, a count of 7.0 is delivered as 7.
                                val data = result["analytic_count_like"] as LinkedTreeMap<String, Any>
                                then((data["count"] as Double).toInt())
                            } else { then(0) }
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            then(0)
                        }
                    }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(0)
        }
    }

    /**
     * Mirrors getNotifLikeCount for comments, including the 0 fallbacks.
     */
    fun getNotifCommentCount(context: Context, primary: Map<String, String>, then: (Int) -> Unit) {
        try {
            HttpHelper.getService2(AnalyticsHttpInterface::class.java)
                .getNotifCommentCount(HttpHelper.buildHeader(context), primary)
                .enqueue(object : HttpResponse(context, {
                    getNotifCommentCount(context, primary, then)
                }) {
                    override fun onResult(result: Map<String, Any>) {
                        try {
                            if (this.success) {
                                // The count sits under analytic_count_comment then count, and a
                                // missing level throws into the catch that delivers 0.
                                val data = result["analytic_count_comment"] as LinkedTreeMap<String, Any>
                                then((data["count"] as Double).toInt())
                            } else { then(0) }
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                            then(0)
                        }
                    }
                })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(0)
        }
    }
    //endregion
}
