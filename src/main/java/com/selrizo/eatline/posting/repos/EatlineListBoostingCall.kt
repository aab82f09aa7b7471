package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers one boosting page request; every invoke repeats the same repo call.
 */
class EatlineListBoostingCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        repo.getEatlineListBoosting(context, page, pageSize, params, callback)
    }
}
