/*
 * Defers EatlineRepo's shareable-list fetch behind a no-argument function holding page, size and
 * params.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListShareableCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {
    /**
     * Nothing here checks page or pageSize; whatever was captured is forwarded.
     */
    override operator fun invoke() {
        repo.getEatlineListShareable(context, page, pageSize, params, callback)
    }
}
