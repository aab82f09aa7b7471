package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers one shareable list page; repo and callback are fixed per instance.
 */
class EatlineListShareableCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit) : () -> Unit {
    override operator fun invoke() {
        repo.getEatlineListShareable(context, page, pageSize, params, callback)
    }
}
