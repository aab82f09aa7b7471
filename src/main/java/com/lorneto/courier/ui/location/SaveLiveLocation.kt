/*
 * Stores a reverse-geocoded address as the origin location, with the courier's contact details,
 * then navigates back with a result.
 */
package com.lorneto.courier.ui.location

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.saveLiveLocation(
    item: ListAddressItem,
    lng: LatLng,
    courier: DataItemCourier,
    fragment: LocationChangeFragment,
) {
    // isOrigin is fixed to true, and the address title fills locality, where the search path uses
    // the prediction's location name.
    val dataCourier = ReturnObj.objLocCourierItem(
        isOrigin = true,
        placeId = item.place_id,
        addrs = item.address,
        locality = item.title_address,
        namaKota = item.nama_kota,
        idKota = item.id_kota,
        noteAddr = "",
        latLon = lng,
        phone = courier.phone,
        name = courier.name,
        itemDetail = courier.detail_item,
        note = courier.driver_note,
        checkId = courier.check_id
    )
    // listDataCourier wraps the new item into a courier list, which is stored with the origin flag
    // set to true.
    fragment.apiHelper.setLocationCourier(
        true,
        fragment.apiHelper.listDataCourier(dataCourier)
    )

    // After a 100 ms pause, the stored item is logged as JSON before navigating back.
    delay(100L)
    logError(message = "DATA LIST ${dataCourier.toJson()}")
    fragment.navigateBackWithResult()
}
