package com.selrizo.eatline.posting.repos

import android.content.Context

/**
 * Defers a date-range request; start and end dates pass through as unchecked strings.
 */
class EatlineListByDateRangeCall(
    private val repo: EatlineRepo,
    private val context: Context,
    private val startDate: String,
    private val endDate: String,
    private val params: Map<String, Any?>,
    private val callback: (Any?) -> Unit) : () -> Unit {

    override operator fun invoke() {
        repo.getEatlineListByDateRange(context, startDate, endDate, params, callback)
    }
}
