/*
 * Pairs a required owner Exchange with flags, ids and dates that default to false, zero or an
 * empty string.
 */
package com.selrizo.lorneto.core.data.response

data class ItemExchange(
    val owner: Exchange,
    val is_accepted: Boolean = false,
    val score: Int = 0,
    val last_activity_date: Int = 0,
    val creation_date: Int = 0,
    val answer_id: Int = 0,
    val question_id: Int = 0,
    val content_licence: String = "",
)
