/*
 * Turns an address resolved for a chosen map point into a courier location record and hands it to
 * the activity's apiHelper. The point and the courier fields are fixed at construction, so one
 * handler always describes the same courier at the same point, and only the address fields change
 * per call.
 */
package com.selrizo.lorneto.ui

import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.google.android.gms.maps.model.LatLng

class LocationPickHandler(private val latLng: LatLng, private val courier: DataItemCourier, private val activity: MainActivity) :
    (ListAddressItem) -> Unit {

    /**
     * Lets the handler be passed wherever a plain address callback is expected.
     */
    override fun invoke(location: ListAddressItem) {
        onLocationPicked(location)
    }

    // Builds a courier item from the resolved address and the existing courier data, then stores it
    fun onLocationPicked(location: ListAddressItem) {
        // Place id, address, title, city name and city id come from the picked address, while
        // phone, name, item detail, driver note and check id are copied from the courier.
        val courierItem = ReturnObj.objLocCourierItem(
            true,
            location.place_id,
            location.address,
            location.title_address,
            location.nama_kota,
            location.id_kota,
            "",
            latLng,
            courier.phone,
            courier.name,
            courier.detail_item,
            courier.driver_note,
            courier.check_id,
        )
        // The record is wrapped by listDataCourier before setLocationCourier receives it.
        activity.apiHelper.setLocationCourier(true, activity.apiHelper.listDataCourier(courierItem))
    }

}
