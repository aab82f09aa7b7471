/*
 * Stores the arguments for EatlineRepo's popular-list fetch and runs it when invoked.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListPopularCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {
    /**
     * Paging values pass straight through with no range check, so a zero or negative page reaches
     * the repo.
     */
    override operator fun invoke() {
        repo.getEatlineListPopular(context, page, pageSize, params, callback)
    }
}
