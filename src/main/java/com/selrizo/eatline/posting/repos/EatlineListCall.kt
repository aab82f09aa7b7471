/*
 * Defers the general paged list fetch on EatlineRepo, holding page, page size and params until
 * invoked.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit
) : () -> Unit {
    /**
     * Every invoke repeats the repo call with the same page, so moving to another page needs a new
     * instance.
     */
    override operator fun invoke() {
        repo.getEatlineList(context, page, pageSize, params, callback)
    }
}
