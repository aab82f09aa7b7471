/*
 * Thin ViewModel over ReportRepo for the report flow. It fetches the reason list for a type and
 * sends post, food or comment reports. Each time it forwards the repository callback with a null
 * message replaced by an empty string, so callers always get a non-null String.
 */
package com.selrizo.report.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selrizo.report.models.ReasonData
import com.selrizo.report.repos.ReportRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ReportVM: ViewModel(), KoinComponent {

    /**
     * Resolved from Koin on first access, so Koin must be started before any method here runs.
     */
    val repo: ReportRepo by inject()

    fun getReasons(context: Context,
                   type: Int,
                   primary: Map<String, String>,
                   then: (ReasonData?, String) -> Unit) {
        // ReasonData stays nullable, so the caller must handle a failed fetch that delivers null
        // data together with the message.
        repo.getReasons(context, type, primary) { data, message -> then(data, message ?: "") }
    }

    fun reportPost(context: Context,
                    type: Int,
                    reportedId: String,
                    reasonId: String,
                    reasonSubId: String,
                    reasonText: String,
                    nextActionType: Int,
                    then: (isSuccess: Boolean, message: String) -> Unit, ) {
        repo.reportPost(context, type, reportedId, reasonId, reasonSubId, reasonText, nextActionType) { ok, message -> then(ok, message ?: "") }
    }

    fun reportFood(context: Context,
                   type: Int,
                   reportedId: String,
                   reasonId: String,
                   reasonSubId: String,
                   reasonText: String,
                   nextActionType: Int,
                   then: (isSuccess: Boolean, message: String) -> Unit,) {
        repo.reportFood(context, type, reportedId, reasonId, reasonSubId, reasonText, nextActionType) { ok, message -> then(ok, message ?: "") }
    }

    fun reportComment(context: Context,
                      type: Int,
                      reportedId: String,
                      reportedContentType: Int,
                      reasonId: String,
                      reasonSubId: String,
                      reasonText: String,
                      nextActionType: Int,
                      then: (isSuccess: Boolean, message: String) -> Unit, ) {
        // Differs from the other report calls only by reportedContentType, which is passed between
        // reportedId and reasonId.
        repo.reportComment(context, type, reportedId, reportedContentType, reasonId, reasonSubId, reasonText, nextActionType) { ok, message -> then(ok, message ?: "") }
    }
}
