/*
 * Wraps a mutable list of DataRemainReviewDriverItem entries, empty by default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class RemainingReviewDriver(
    val remaining_review_driver: ArrayList<DataRemainReviewDriverItem> = arrayListOf()
)
