/*
 * Forwards the response's data to callback only when the code equals RC().SUCCESS and the response
 * is not null. Any other code, or a null response, is silently ignored.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.VarianEditResponse
import com.selrizo.lorneto.utils.RC

class VarianResponseHandler(private val callback: (Any?) -> Unit) :
    (VarianEditResponse?, Int) -> Unit {

    override fun invoke(response: VarianEditResponse?, code: Int) {
        when (code) {
            RC().SUCCESS -> {
                response?.let {
                    callback(it.data)
                }
            }
        }
    }
}
