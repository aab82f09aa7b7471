/*
 * Exposes a read-only List of OrderSubsPendingItem, defaulting to an empty ArrayList.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class OrderSubsPendingList(
    val list_order: List<OrderSubsPendingItem> = arrayListOf(),
)
