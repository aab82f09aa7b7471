/*
 * Carries four content-count and bonus figures as strings with no defaults, so each must be
 * supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ContentCounter(
    val count_content: String,
    val bonus_amount: String,
    val current_content: String,
    val max_bonus_content: String
)
