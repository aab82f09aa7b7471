/*
 * Reduces a lookup-by-coordinates response to one ListAddressItem built from its first entry and
 * passes it to the callback.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.utils.RC

class LocalityLocationCallback(
    private val callback: (ListAddressItem) -> Unit
) {
    /**
     * The callback fires at most once. It never fires when the response is null, when its list is
     * empty, or when the code matches neither check.
     */
    fun handleResponse(response: AddressByLonglatResponse?, i: Int) {
        if (i == RC().SUCCESS) {
            response?.let {result ->
                if (result.data.longlats.isNotEmpty()) {
                    // The short address is the first comma-separated part of the full address
                    val area_only = result.data.longlats[0].address.split(",")

                    // For example, address "A, B" gives title_address "A", and an address with no
                    // comma becomes its own title.
                    callback(
                        ListAddressItem(
                            place_id = result.data.longlats[0].place_id,
                            title_address = area_only[0],
                            address = result.data.longlats[0].address,
                            latitude = result.data.longlats[0].location.lat,
                            longitude = result.data.longlats[0].location.lng,
                            nama_kota = result.data.longlats[0].nama_kota,
                            id_kota = result.data.longlats[0].id_kota,
                            is_location_origin = result.data.longlats[0].is_location_origin,
                        )
                    )
                }
            }
        } else if (i == RC().UNAUTHORIZED) {
            // An unauthorized code still gets a reply: a ListAddressItem with its default values.
            callback(ListAddressItem())
        }
    }
}
