/*
 * Defers EatlineRepo's fetch of the eatlines a given user has liked, with paging, behind a
 * no-argument function.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class LikedEatlineListByUserIdCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val userId: String,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {
    /**
     * Differs from EatlineListByUserIdCall only in the repo method it calls; the arguments keep
     * the same order.
     */
    override operator fun invoke() {
        repo.getLikedEatlineListByUserId(context, userId, page, pageSize, params, callback)
    }
}
