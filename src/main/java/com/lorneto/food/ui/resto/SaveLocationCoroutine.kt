/*
 * Stores an address as the saved location. The coordinate strings become doubles, the geocoder
 * derives a city from them, and all four values go to DataStoreHelper.
 */
package com.lorneto.food.ui.resto

import android.content.Context
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

internal suspend fun saveLocationCoroutine(
    context: Context,
    address: ListAddressItem,
) {
    val addressName = address.address
    val lat = address.latitude.toDouble()
    val lng = address.longitude.toDouble()
    val addKec = GeocoderHelper.getCity(context, lat, lng)
    DataStoreHelper.setLocation(context, addressName, lat, lng, addKec)
}
