package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers one page of a user's eatlines; each invoke issues the same repo request again.
 */
class EatlineListByUserIdCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val userId: String,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit) : () -> Unit {

    override operator fun invoke() {
        repo.getEatlineListByUserId(context, userId, page, pageSize, params, callback)
    }
}
