/*
 * Acts as the callback after a token refresh: on success it fetches one page of deleted posts from
 * the repository and appends them to the caller's list.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.helpers.PendingRequest
import com.selrizo.eatline_core.models.EatlinePosting

class DeletedPostsSignedInListener(
    private val posts: ArrayList<EatlinePosting>,
    private val repo: EatlineRepo,
    private val context: Context,
    private val pageIndex: Int,
    private val pageSize: Int,
    private val params: Map<String, String>
) : PendingRequest.SignedInRefreshTokenListener {
    override fun onCompleted(status: Boolean) {
        if (status) {
            // Results are appended rather than replacing the list, so earlier pages stay in place,
            // and a failed refresh leaves the list unchanged.
            posts.addAll(repo.getDeletedPosts(context, pageIndex, pageSize, params))
        }
    }
}
