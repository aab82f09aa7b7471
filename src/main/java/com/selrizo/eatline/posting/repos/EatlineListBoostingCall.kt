/*
 * Captures the arguments of a paged boosting-list request on EatlineRepo and replays them as a
 * no-argument function, so the fetch can be triggered later.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListBoostingCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit
) : () -> Unit {
    /**
     * Invoking twice calls the repo twice with the same page.
     */
    override operator fun invoke() {
        repo.getEatlineListBoosting(context, page, pageSize, params, callback)
    }
}
