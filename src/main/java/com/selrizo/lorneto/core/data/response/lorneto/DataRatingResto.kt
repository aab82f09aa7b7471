/*
 * Pairs a summary that has no default and must be supplied with a mutable rating list that callers
 * can add to.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRatingResto(
    val summary: SummaryRating,
    val list_rating: MutableList<ListRatingResto> = mutableListOf()
)
