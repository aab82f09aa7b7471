/*
 * Binds a comment id, a page and extra params to EatlineRepo's comment-based list fetch, exposing
 * it as a deferred no-argument function.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListByCommentIdCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val commentId: String,
    private val page: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {

    /**
     * No page size is passed here, unlike the keyword or user-id calls.
     */
    override operator fun invoke() {
        repo.getEatlineListByCommentId(context, commentId, page, params, callback)
    }
}
