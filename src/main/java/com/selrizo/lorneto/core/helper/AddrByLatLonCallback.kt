/*
 * Reduces an address-by-coordinates response to a single item for the callback: on success it
 * passes the first entry of the longlats list, and on unauthorized it passes a default-constructed
 * item.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.utils.RC

class AddrByLatLonCallback(
    private val callback: (ListAddressByLoonglatItem) -> Unit
) : (AddressByLonglatResponse?, Int) -> Unit {

    override fun invoke(response: AddressByLonglatResponse?, code: Int) {
        handleResponse(response, code)
    }

    private fun handleResponse(response: AddressByLonglatResponse?, code: Int) {
        // Any other code, a null success response or an empty list leaves the callback uncalled.
        when (code) {
            RC().SUCCESS -> {
                response?.let {response->
                    if(response.data.longlats.isNotEmpty()) callback(response.data.longlats[0])
                }
            }
            RC().UNAUTHORIZED -> {
                callback(ListAddressByLoonglatItem())
            }
        }
    }
}
