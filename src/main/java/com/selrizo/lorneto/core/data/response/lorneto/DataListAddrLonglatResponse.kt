/*
 * Wraps a list of longlat address items, empty when none are supplied.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataListAddrLonglatResponse(
    val longlats: List<ListAddressByLoonglatItem> = arrayListOf()
)
