package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers one review list page, reusing the same arguments on every invoke.
 */
class ReviewEatlineListCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit) : () -> Unit {
    override operator fun invoke() {
        repo.getReviewEatlineList(context, page, pageSize, params, callback)
    }
}
