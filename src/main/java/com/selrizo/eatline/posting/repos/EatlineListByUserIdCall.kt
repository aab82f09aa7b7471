/*
 * Captures a user id with paging so EatlineRepo's per-user list fetch can run later as a plain
 * function.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListByUserIdCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val userId: String,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {

    /**
     * Results reach the caller only through the callback; invoke itself returns nothing.
     */
    override operator fun invoke() {
        repo.getEatlineListByUserId(context, userId, page, pageSize, params, callback)
    }
}
