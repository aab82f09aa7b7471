package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers one popular list page; page and size cannot change after construction.
 */
class EatlineListPopularCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit) : () -> Unit {
    override operator fun invoke() {
        repo.getEatlineListPopular(context, page, pageSize, params, callback)
    }
}
