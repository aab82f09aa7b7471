/*
 * Defers a paged hashtag list fetch on EatlineRepo behind a no-argument function.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListByHashtagCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val page: Int,
    private val pageSize: Int,
    private val hashtag: String,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>, Int, String) -> Unit
) : () -> Unit {
    /**
     * The callback takes an Int and a String beyond the list, and its type must match what
     * getEatlineListByHashtag expects.
     */
    override operator fun invoke() {
        repo.getEatlineListByHashtag(context, page, pageSize, hashtag, params, callback)
    }
}
