/*
 * Fetches the list of report reasons and submits reports against comments, food entries and posts
 * through ReportHttpInterface, answering through a caller-supplied then callback instead of a
 * return value. Each method builds headers with HttpHelper, enqueues a call wrapped in an
 * HttpResponse subclass, and reads that subclass's inherited success flag and message in onResult.
 * Each also hands HttpResponse a lambda that re-runs the same method with the same arguments.
 * Exceptions raised while building or enqueueing a call are sent to FirebaseHelper.sendCrashlytics
 * and reported to the callback with a fixed message. The class holds no state, so its methods can
 * be called in any order.
 */
package com.selrizo.report.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.report.interfaces.ReportHttpInterface
import com.selrizo.report.models.ReasonBase
import com.selrizo.report.models.ReasonData
import com.selrizo.report.models.ReasonParent
import com.selrizo.report.models.requests.ReportCommentRequest
import com.selrizo.report.models.requests.ReportFoodRequest
import com.selrizo.report.models.requests.ReportRequest
import com.google.gson.internal.LinkedTreeMap

class ReportRepo {
    /**
     * Loads reason categories for the content kind chosen by type, then gives the callback either
     * a filled ReasonData with an empty message or null with an error message.
     */
    fun getReasons(
        context: Context,
        type: Int,
        primary: Map<String, String>,
        then: (ReasonData?, String?) -> Unit
    ) {
        // Works on a copy so adding filter never changes the caller's map; the retry passes this
        // copy back in, and its filter is simply set again.
        val params = primary.toMutableMap()
        // Reason filter: 2 = comment, 3 = food, anything else = post
        params["filter"] = when (type) {
            2 -> "comment"
            3 -> "food"
            else -> "post"
        }
        try {
            val httpResponse =
                HttpHelper.getService2(ReportHttpInterface::class.java)
                    .getReasons(HttpHelper.buildHeader(context), params)
            // Re-runs getReasons with the same context, type and callback; when it runs is decided
            // by HttpResponse.
            val getReasonsRetry : () -> Unit = {
                getReasons(context, type, params, then)
            }
            httpResponse.enqueue(object : HttpResponse(context, getReasonsRetry) {
                override fun onResult(result: Map<String, Any>) {
                    try {
                        // success and message are inherited from HttpResponse, not read from
                        // result.
                        if (success) {
                            try {
                                val b = ReasonData()
                                @Suppress("UNCHECKED_CAST")
                                val ra = result["report_category"] as ArrayList<LinkedTreeMap<String, Any>>
                                for (r in ra) {
                                    val p = ReasonParent.parseReasonParent(r)
                                    // Type 1 parents are only kept when their sub-reasons parse
                                    if (p.type == 1) {
                                        // A type 1 parent without a sub key is skipped. Example:
                                        // [type 1 with two valid subs, type 2, type 1 with no sub]
                                        // yields two parents in b.reason.
                                        if (r.containsKey("sub")) {
                                            try {
                                                @Suppress("UNCHECKED_CAST")
                                                val srs = r["sub"] as ArrayList<LinkedTreeMap<String, Any>>
                                                for (sr in srs) {
                                                    // If any sub entry fails to parse, the sub-reasons
                                                    // already added stay on p, but p is never added, so
                                                    // the whole parent is dropped while earlier parents
                                                    // remain.
                                                    p.subreason.add(ReasonBase.parseReason(sr))
                                                }
                                                b.reason.add(p)
                                            } catch (_: Exception) {
                                            }
                                        }
                                    } else {
                                        // Parents of any other type are kept without reading sub.
                                        b.reason.add(p)
                                    }
                                }
                                // On success the message is an empty string, not null.
                                then(b, "")
                            } catch (_: Exception) {
                                then(null, "Kesalahan memproses response")
                            }
                        } else {
                            then(null, message)
                        }
                    } catch (e: Exception) {
                        // Logs any exception thrown outside the parsing block and falls back to
                        // the HttpResponse message.
                        FirebaseHelper.sendCrashlytics(e)
                        then(null, message)
                    }
                }
            })
        } catch (e: Exception) {
            // Reached when getting the service, building headers or enqueueing throws; the
            // callback then runs directly inside this call.
            FirebaseHelper.sendCrashlytics(e)
            then(null, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Submits a report on a comment. reportedContentType is sent as type_comment and
     * nextActionType as type_block, while type decides which reason detail goes along.
     */
    fun reportComment(
        context: Context,
        type: Int,
        reportedId: String,
        reportedContentType: Int,
        reasonId: String,
        reasonSubId: String,
        reasonText: String,
        nextActionType: Int,
        then: (Boolean, String?) -> Unit
    ) {
        val eatlineUser = DataStoreHelper.getEatlineUserAwait(context)
        try {
            val o = HttpHelper.getService2(ReportHttpInterface::class.java)
            // When no user is stored, both coordinates in the header are 0.0.
            val header = HttpHelper.buildHeader(
                context,
                if (eatlineUser != null) eatlineUser.location_latitude else 0.0,
                if (eatlineUser != null) eatlineUser.location_longitude else 0.0,
            )
            val body = ReportCommentRequest()
            body.id_comment = reportedId
            body.type_comment = reportedContentType
            body.report_category = reasonId
            // Type 1 sends the sub-reason, type 3 the free-text reason
            body.report_sub_category = if (type == 1) reasonSubId else null
            body.other_reason = if (type == 3) reasonText else null
            body.type_block = nextActionType
            val call = o.reportComment(header, body)
            // Repeats the whole request, including reading the stored user and rebuilding the
            // header.
            val reportCommentRetry : () -> Unit = {
                reportComment(context, type, reportedId, reportedContentType, reasonId, reasonSubId, reasonText, nextActionType, then)
            }
            call.enqueue(object : HttpResponse(context, reportCommentRetry) {
                override fun onResult(result: Map<String, Any>) {
                    // The callback gets HttpResponse's success flag and message; the result map
                    // itself is not read.
                    then(success, message)
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Follows the same flow as reportComment but sends a ReportFoodRequest keyed by id_food, which
     * has no content-type field.
     */
    fun reportFood(
        context: Context,
        type: Int,
        reportedId: String,
        reasonId: String,
        reasonSubId: String,
        reasonText: String,
        nextActionType: Int,
        then: (Boolean, String?) -> Unit
    ) {
        val eatlineUser = DataStoreHelper.getEatlineUserAwait(context)
        try {
            val o = HttpHelper.getService2(ReportHttpInterface::class.java)
            val header = HttpHelper.buildHeader(
                context,
                if (eatlineUser != null) eatlineUser.location_latitude else 0.0,
                if (eatlineUser != null) eatlineUser.location_longitude else 0.0,
            )
            val body = ReportFoodRequest()
            body.id_food = reportedId
            body.report_category = reasonId
            // Applies the same type rule as reportComment: type 1 sends the sub-category, type 3
            // the free text, and other types neither.
            body.report_sub_category = if (type == 1) reasonSubId else null
            body.other_reason = if (type == 3) reasonText else null
            body.type_block = nextActionType
            val call = o.reportFood(header, body)
            // Repeats the whole food report with identical arguments.
            val reportFoodRetry : () -> Unit = {
                reportFood(context, type, reportedId, reasonId, reasonSubId, reasonText, nextActionType, then)
            }
            call.enqueue(object : HttpResponse(context, reportFoodRetry) {
                override fun onResult(result: Map<String, Any>) {
                    // Only the success flag and message reach the caller.
                    then(success, message)
                }
            })
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
            then(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Follows the same flow as the other report methods, sending a ReportRequest keyed by
     * id_eatline through reportPost.
     */
    fun reportPost(
        context: Context,
        type: Int,
        reportedId: String,
        reasonId: String,
        reasonSubId: String,
        reasonText: String,
        nextActionType: Int,
        then: (Boolean, String?) -> Unit
    ) {
        val eatlineUser = DataStoreHelper.getEatlineUserAwait(context)
        try {
            val o = HttpHelper.getService2(ReportHttpInterface::class.java)
            val header = HttpHelper.buildHeader(
                context,
                if (eatlineUser != null) eatlineUser.location_latitude else 0.0,
                if (eatlineUser != null) eatlineUser.location_longitude else 0.0,
            )
            val body = ReportRequest()
            body.id_eatline = reportedId
            body.report_category = reasonId
            // As in the other report methods, type picks between the sub-category and the
            // free-text reason.
            body.report_sub_category = if (type == 1) reasonSubId else null
            body.other_reason = if (type == 3) reasonText else null
            body.type_block = nextActionType
            val call = o.reportPost(header, body)
            val reportPostRetry : () -> Unit = {
                reportPost(context, type, reportedId, reasonId, reasonSubId, reasonText, nextActionType, then)
            }
            call.enqueue(object : HttpResponse(context, reportPostRetry) {
                override fun onResult(result: Map<String, Any>) {
                    // The response body is ignored; the caller sees only success and message.
                    then(success, message)
                }
            })
        } catch (e: Exception) {
            // Logs the exception and reports failure with the same fixed message as the other
            // report methods.
            FirebaseHelper.sendCrashlytics(e)
            then(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }
}
