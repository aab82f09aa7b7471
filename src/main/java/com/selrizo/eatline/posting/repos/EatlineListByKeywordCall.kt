/*
 * Captures a keyword plus page and page size, then runs EatlineRepo's keyword search when invoked.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListByKeywordCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val keyword: String,
    private val page: Int,
    private val pageSize: Int,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {

    /**
     * Argument order differs from the hashtag and menu calls: keyword comes before page here,
     * matching the repo method.
     */
    override operator fun invoke() {
        repo.getEatlineListByKeyword(context, keyword, page, pageSize, params, callback)
    }
}
