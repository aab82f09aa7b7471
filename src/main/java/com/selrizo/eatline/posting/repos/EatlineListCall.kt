package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Bundles one list page request so it runs later as a no-argument function.
 */
class EatlineListCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        repo.getEatlineList(context, page, pageSize, params, callback)
    }
}
