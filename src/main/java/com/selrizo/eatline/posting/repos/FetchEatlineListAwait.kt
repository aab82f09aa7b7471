/*
 * Requests the explore list with the user's location in the header and appends the parsed postings
 * to eatlineList. On a 401 it hands an EatlineListAwaitRefreshListener with the same arguments to
 * GlobalRepo.refreshToken. That listener's onCompleted re-fetches through
 * repo.getEatlineListAwait. Other failures add nothing, and exceptions are only reported to
 * Crashlytics.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline.interfaces.EatlineHttpInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.repos.GlobalRepo
import com.google.gson.internal.LinkedTreeMap

suspend fun fetchEatlineListAwait(context: Context, user: EatlineUser?, map: Map<String, String>, eatlineList: ArrayList<EatlinePosting>,
                                  repo: EatlineRepo, page: Int, size: Int) {
    try {
        val ehi = HttpHelper.getService2(EatlineHttpInterface::class.java)
        // With no user, both coordinates stay 0.0, so the header is still built, with (0.0, 0.0).
        var location_latitude = 0.0
        var location_longitude = 0.0
        user?.let {
            location_latitude = it.location_latitude
            location_longitude = it.location_longitude
        }
        val header = HttpHelper.buildHeader(context, location_latitude, location_longitude)
        val response = ehi.getEatlineListAwait(header, map)

        if(response.isSuccessful) {
            try {
                val body = response.body()
                if(body!=null) {
                    // A null body adds nothing. A missing or non-list "explore" value throws, and
                    // the inner catch reports it, leaving eatlineList as it was.
                    val list = body.data1["explore"] as ArrayList<LinkedTreeMap<String, Any>>
                    val processed = EatlinePosting.processEatlineList(list)
                    eatlineList.addAll(processed)
                }
            } catch (e: Exception) {
                FirebaseHelper.sendCrashlytics(e)
            }
        } else {
            // page and size are not used by the request itself. They exist only so the listener
            // can rebuild the call after a refresh.
            if (response.code()==401) {
                val globalRepo = GlobalRepo()
                val listener = EatlineListAwaitRefreshListener(eatlineList, repo, context, user, page, size, map)
                globalRepo.refreshToken(context, listener)
            }
        }
    } catch (e: Exception) {
        FirebaseHelper.sendCrashlytics(e)
    }
}
