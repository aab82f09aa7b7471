/*
 * A callback for a reverse-geocoded address. It shows the address as the current location and
 * points the live-location row at a handler that saves this address with the picked coordinates
 * and courier.
 */
package com.lorneto.courier.ui.location

import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.google.android.gms.maps.model.LatLng

class NowAddressBinder(
    private val fragment: LocationChangeFragment,
    private val lng: LatLng,
    private val courier: DataItemCourier,
) : (ListAddressItem) -> Unit {

    fun bindNowAddress(data: ListAddressItem) {
        val include = fragment.binding
        include.tvNowAddressLocation.text = data.address
        // The new handler captures this address, so each later geocode result replaces the
        // listener with one for the latest address.
        include.lineLiveLocation.setOnSafeClickListener(
            LiveLocationClickHandler(
                fragment = fragment,
                item = data,
                lng = lng,
                courier = courier
            )
        )
        // The label text and the view visibility both follow whether the fragment's current
        // courier item is an origin, and the label gets an empty string.
        fragment.setLocationText(fragment.dataItemCourier.data_location.is_location_origin, "")
        fragment.showLocationViews(fragment.dataItemCourier.data_location.is_location_origin)
    }

    override fun invoke(p1: ListAddressItem) {
        bindNowAddress(data = p1)
    }
}
