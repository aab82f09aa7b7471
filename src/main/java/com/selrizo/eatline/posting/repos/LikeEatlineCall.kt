/*
 * Sends a like for one eatline to the server and, only on a successful response, sets it liked and
 * applies 1 to its like count in the local DAO.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context

import com.selrizo.eatline.interfaces.EatlineHttpInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper

class LikeEatlineCall(
    private val context: Context,
    private val eatlineId: String,
    private val repo: EatlineRepo) {

    suspend fun run() {
        try {
            val service = HttpHelper.getService2(EatlineHttpInterface::class.java)
            val headers = HttpHelper.buildHeader(context)
            val body = mapOf("id_eatline" to eatlineId)
            val response = service.like(headers, body)
            if (response.isSuccessful) {
                // The count changes only if updateLiked touched at least one row.
                repo.dao.updateLiked(true, eatlineId).takeIf { it > 0 }?.let {
                    repo.dao.updateLikeCount(1, eatlineId)
                }
            }
        } catch (e: Exception) {
            // Errors go to Crashlytics instead of reaching the caller.
            FirebaseHelper.sendCrashlytics(e)
        }
    }
}
