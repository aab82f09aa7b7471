/*
 * Pairs a list of integer order ids with a consumers count, defaulting to empty and zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class ObjOrderIdItem(
    val order_id: ArrayList<Int> = arrayListOf(),
    val consumers: Int = 0
)
