/*
 * Wraps a mutable list of RegisterSubscribeList entries, empty unless one is given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubscribeRegisterItem(
    val list_langganan: MutableList<RegisterSubscribeList> = mutableListOf()
)
