/*
 * Groups three ListAddress lists, list_address, recent_address and history_order_address, each
 * defaulting to a new empty ArrayList.
 */
package com.selrizo.lorneto.core.data.response

data class DataListAddressResponse(
    val list_address: ArrayList<ListAddress> = arrayListOf(),
    val recent_address: ArrayList<ListAddress> = arrayListOf(),
    val history_order_address: ArrayList<ListAddress> = arrayListOf()
)
