/*
 * Wraps a paged, menu-filtered list request on EatlineRepo as a deferred function.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListByMenuCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val menu: String,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit
) : () -> Unit {
    /**
     * Page and pageSize are both Int, so swapping them at construction compiles without complaint.
     */
    override operator fun invoke() {
        repo.getEatlineListByMenu(context, page, pageSize, menu, params, callback)
    }
}
