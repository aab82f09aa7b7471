/*
 * Wraps a mutable list of SubscribeTarifList entries, empty unless one is given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubscribeLanggananList(
    val list_langganan: MutableList<SubscribeTarifList> = mutableListOf()
)
