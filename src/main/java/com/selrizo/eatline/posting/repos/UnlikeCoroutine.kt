/*
 * Sends an unlike request for one eatline, and only if the response succeeds does it clear the
 * liked flag locally and lower the like count.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline.interfaces.EatlineHttpInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper

class UnlikeCoroutine(
    private val context: Context,
    private val eatlineId: String,
    private val repo: EatlineRepo
) {
    suspend fun run() {
        try {
            val ehi = HttpHelper.getService2(EatlineHttpInterface::class.java)
            val headers = HttpHelper.buildHeader(context)
            val params = mapOf("id_eatline" to eatlineId)
            val response = ehi.unlike(headers,params)

            if (response.isSuccessful){
                val result = repo.dao.updateLiked(false, eatlineId)
                // The count drops only when updateLiked reports changed rows, so a result of 0
                // leaves the count unchanged and it is not lowered twice.
                if (result > 0){
                    repo.dao.updateLikeCount(-1,eatlineId)
                }

            }
        } catch (e: Exception) {
            // Exceptions from the network call or the database are sent to Crashlytics and not
            // passed to the caller.
            FirebaseHelper.sendCrashlytics(e)
        }

    }
}
