/*
 * Routes an order-id result to the callback. On success it passes the response's data, which may
 * be null, and on any other code it passes a new ObjOrderIdItem.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.ObjOrderIdItem
import com.selrizo.lorneto.core.data.response.lorneto.ObjOrderIdResponse
import com.selrizo.lorneto.utils.RC

class OrderIdResponseHandler(private val callback: (ObjOrderIdItem?) -> Unit) {
    fun handleResponse(response: ObjOrderIdResponse?, rc: Int) {
        when (rc) {
            RC().SUCCESS -> {
                response?.let {
                    callback(it.data)
                }
            }
            else -> {
                // A null response calls back on neither path.
                response?.let {
                    callback(ObjOrderIdItem())
                }
            }
        }
    }
}
