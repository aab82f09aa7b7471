/*
 * Rebuilds the awaited explore-list request once a token refresh reports its outcome.
 * fetchEatlineListAwait creates this listener after a 401, with the same arguments, and hands it
 * to GlobalRepo.refreshToken.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.PendingRequest
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser

class EatlineListAwaitRefreshListener(private val eatlineList: ArrayList<EatlinePosting>,
                                      private val repo: EatlineRepo,
                                      private val context: Context,
                                      private val user: EatlineUser?,
                                      private val page: Int,
                                      private val size: Int,
                                      private val map: Map<String, String>) : PendingRequest.SignedInRefreshTokenListener {
    override fun onCompleted(status: Boolean) {
        if (status) {
            // The retry runs only for a true status. Its postings are appended to the caller's
            // list, so a false status leaves that list unchanged.
            val result = repo.getEatlineListAwait(context, user, page, size, map)
            eatlineList.addAll(result)
        }
    }
}
