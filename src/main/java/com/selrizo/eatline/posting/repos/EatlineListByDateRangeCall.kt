/*
 * Holds a start and end date as strings and runs EatlineRepo's date-range list fetch when invoked,
 * with no paging arguments.
 */
package com.selrizo.eatline.posting.repos

import android.content.Context
import com.selrizo.eatline_core.models.EatlinePosting

class EatlineListByDateRangeCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val startDate: String,
    private val endDate: String,
    private val params: Map<String, String>,
    private val callback: (List<EatlinePosting>) -> Unit) : () -> Unit {

    /**
     * Dates are passed through as given; nothing here parses them or checks their order, so an
     * endDate before startDate reaches the repo unchanged.
     */
    override operator fun invoke() {
        repo.getEatlineListByDateRange(context, startDate, endDate, params, callback)
    }
}
