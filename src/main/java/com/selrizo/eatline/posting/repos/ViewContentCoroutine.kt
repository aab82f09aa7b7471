/*
 * Reports to the server that one eatline was viewed and for how long, sending the duration as a
 * string parameter, and the response is never read.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline.interfaces.EatlineHttpInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper

class ViewContentCoroutine(
    private val context: Context,
    private val eatlineId: String,
    private val timeView: Long
) {
    suspend fun run() {
        try {
            val ehi = HttpHelper.getService2(EatlineHttpInterface::class.java)
            val headers = HttpHelper.buildHeader(context)
            val params = mapOf(
                "id_eatline" to eatlineId,
                "time_view" to timeView.toString()
            )
            ehi.viewContent(headers,params)
        } catch (e: Exception) {
            // Exceptions are sent to Crashlytics rather than thrown, so a failed report does not
            // stop the caller.
            FirebaseHelper.sendCrashlytics(e)
        }
    }
}
