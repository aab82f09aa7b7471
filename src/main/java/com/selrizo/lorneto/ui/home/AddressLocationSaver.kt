/*
 * Stores a chosen saved address as the current location, together with the city looked up for its
 * coordinates.
 */
package com.selrizo.lorneto.ui.home

import android.widget.TextView
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem

class AddressLocationSaver(
    private val view: TextView,
    private val item: ListAddressItem,
) {
    suspend fun saveLocation() {
        // The latitude and longitude strings are each parsed twice, once for storage and once for
        // the city lookup; text that does not parse as a number throws here.
        DataStoreHelper.setLocation(
            view.context,
            item.address,
            item.latitude.toDouble(),
            item.longitude.toDouble(),
            GeocoderHelper.getCity(view.context, item.latitude.toDouble(), item.longitude.toDouble())
        )
    }
}
