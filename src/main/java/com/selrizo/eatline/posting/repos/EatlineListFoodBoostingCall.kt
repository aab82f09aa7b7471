package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers one food boosting page request with its arguments fixed at construction.
 */
class EatlineListFoodBoostingCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit) : () -> Unit {
    override operator fun invoke() {
        repo.getEatlineListFoodBoosting(context, page, pageSize, params, callback)
    }
}
