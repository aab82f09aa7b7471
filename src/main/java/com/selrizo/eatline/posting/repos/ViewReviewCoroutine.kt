/*
 * Tells the server that an eatline's review was viewed, sending only its id, and the response is
 * not read and no local state changes.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline.interfaces.EatlineHttpInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper

class ViewReviewCoroutine(private val context: Context, private val  eatlineId: String) {
    suspend fun run() {
        try {
            val ehi = HttpHelper.getService2(EatlineHttpInterface::class.java)
            val headers = HttpHelper.buildHeader(context)
            val params = mapOf("id_eatline" to eatlineId)
            ehi.viewReview(headers,params)
        } catch (e: Exception) {
            // Exceptions from building the service, the headers or the request are sent to
            // Crashlytics and not rethrown.
            FirebaseHelper.sendCrashlytics(e)
        }
    }
}
