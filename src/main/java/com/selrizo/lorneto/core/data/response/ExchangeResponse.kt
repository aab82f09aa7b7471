/*
 * Wraps a list of ItemExchange entries with paging and quota counters.
 */
package com.selrizo.lorneto.core.data.response

data class ExchangeResponse(
    val items: List<ItemExchange> = listOf(),
    val has_more: Boolean = false,
    val backoff: Int = 0,
    val quota_max: Int = 0,
    val quota_remaining: Int = 0,
)
