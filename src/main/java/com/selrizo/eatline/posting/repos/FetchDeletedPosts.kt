/*
 * Requests the deleted-post list and appends the parsed postings to deletedPosts. Nothing is
 * returned. A 401 starts a token refresh through a DeletedPostsSignedInListener carrying the same
 * arguments. Other failures add nothing, and every exception is only reported to Crashlytics.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline.interfaces.EatlineHttpInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.repos.GlobalRepo
import com.google.gson.internal.LinkedTreeMap

suspend fun fetchDeletedPosts(context: Context, map: Map<String, String>, deletedPosts: ArrayList<EatlinePosting>, repo: EatlineRepo, page: Int, size: Int) {
    try {
        val ehi = HttpHelper.getService2(EatlineHttpInterface::class.java)
        val header = HttpHelper.buildHeader(context)
        val response = ehi.getDeletedPosts(header, map)

        if(response.isSuccessful) {
            try {
                val body = response.body()
                if(body!=null) {
                    // Parsing has its own try, so a malformed body is reported separately. A
                    // missing or non-list "list_delete" value throws here and leaves deletedPosts
                    // unchanged.
                    val list = body.data1["list_delete"] as ArrayList<LinkedTreeMap<String, Any>>
                    val processed = EatlineRepo.processEatlineDeletedList(list)
                    deletedPosts.addAll(processed)
                }
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        } else {
            // Only a 401 triggers a refresh. page and size are not used by this request; they are
            // only forwarded to the listener for the retry.
            if (response.code()==401) {
                val globalRepo = GlobalRepo()
                val listener = DeletedPostsSignedInListener(deletedPosts, repo, context, page, size, map)
                globalRepo.refreshToken(context, listener)
            }
        }
    } catch (e: Exception) {
        FirebaseHelper.sendCrashlytics(e)
    }
}
