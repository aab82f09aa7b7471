/*
 * Merges a picked search prediction into the courier's list of locations, hands the result to the
 * API helper, logs an analytics event and navigates back. If the argument position is -1 or lower,
 * the new location is appended. Otherwise it replaces the entry at that position.
 */
package com.lorneto.courier.ui.location

import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.delay

internal suspend fun pickCourierLocation(
    fragment: LocationChangeFragment,
    existing: List<com.selrizo.lorneto.core.data.local.entity.DataItemCourier>,
    item: PredictionsItem,
    courier: com.selrizo.lorneto.core.data.local.entity.DataItemCourier,
) {
    val with = fragment.getArgs().listAddrSaved
    // Saved destinations from the arguments take precedence over the existing list
    val record = if (with.isNotNull() && with.orEmpty().isNotEmpty()) {
        // The JSON array is parsed and only destination entries are kept. If no destination
        // entries remain, the existing list is used instead.
        Gson().fromJson(with, Array<DataItemCourier>::class.java).toMutableList().filter {
            !it.data_location.is_location_origin
        }.ifEmpty {
            existing
        }
    } else existing
    // list stays the unedited destination list and is later passed as destin. finalRecord receives
    // the edits.
    val list = arrayListOf<DataItemCourier>()
    list.addAll(record)
    val finalRecord = arrayListOf<DataItemCourier>()
    val location = item.location.split(",")
    val lat = location[0]
    val lng = location[1]
    // This version carries the sender courier's contact fields. It is a var because the
    // destination append path rebuilds it without those fields.
    var dataLocCourier = ReturnObj.objLocCourierItem(
        isOrigin = item.is_location_origin,
        placeId = item.place_id,
        addrs = item.address,
        locality = item.location_name,
        namaKota = item.nama_kota,
        idKota = item.id_kota,
        noteAddr = "",
        latLon = LatLng(lat.toDouble(), lng.toDouble()),
        phone = courier.phone,
        name = courier.name,
        itemDetail = courier.detail_item,
        note = courier.driver_note,
        checkId = courier.check_id
    )
    // finalRecord starts as a copy of list, so replacing by index keeps its size.
    finalRecord.addAll(list)

    // Replace the entry at the edited position, otherwise append the picked location
    if (fragment.getArgs().position > -1) {
        // The entry at position is rebuilt from the picked place but keeps the phone, name, item
        // detail, note and check id of the entry it replaces. With position 1 and three entries,
        // only finalRecord[1] changes. A position at or past the list size replaces nothing, and
        // dataLocCourier is not updated in this branch.
        list.forEachIndexed { index, dataItemCourierDos ->
            if (index == fragment.getArgs().position) {
                finalRecord[fragment.getArgs().position] = ReturnObj.objLocCourierItem(
                    isOrigin = item.is_location_origin,
                    placeId = item.place_id,
                    addrs = item.address,
                    locality = item.location_name,
                    namaKota = item.nama_kota,
                    idKota = item.id_kota,
                    noteAddr = "",
                    latLon = LatLng(lat.toDouble(), lng.toDouble()),
                    phone = dataItemCourierDos.phone,
                    name = dataItemCourierDos.name,
                    itemDetail = dataItemCourierDos.detail_item,
                    note = dataItemCourierDos.driver_note,
                    checkId = dataItemCourierDos.check_id
                )
            }
        }
    } else {
        // A picked origin is appended with the sender's contact fields. A picked destination is
        // appended with only its place fields, and the optional arguments keep their defaults.
        if (item.is_location_origin) {
            finalRecord.add(dataLocCourier)
        } else {
            dataLocCourier = ReturnObj.objLocCourierItem(
                isOrigin = item.is_location_origin,
                placeId = item.place_id,
                addrs = item.address,
                locality = item.location_name,
                namaKota = item.nama_kota,
                idKota = item.id_kota,
                noteAddr = "",
                latLon = LatLng(lat.toDouble(), lng.toDouble())
            )
            finalRecord.add(dataLocCourier)
        }
    }

    // The sender is passed alone as the origin list, next to the merged list and the unedited
    // destinations.
    fragment.apiHelper.listAddCourier(
        isLocationOrigin = item.is_location_origin,
        item = dataLocCourier,
        dataMulti = finalRecord,
        origin = mutableListOf(
            courier
        ),
        destin = list
    )

    // The analytics status depends only on whether the prediction is an origin.
    val status = when (item.is_location_origin) {
        true -> "search_origin_location_picked"
        else -> "search_destination_location_pick"
    }

    // The event parameters are the device info map plus the page tag, the picked location string
    // and the status.
    FirebaseHelper.sendLogEventMap(
        context = fragment.binding.root.context,
        apiHelper = fragment.apiHelper,
        eventName = "user_pick_item",
        params = Device.getDeviceInfoMap(fragment.binding.root.context)
            .also { m ->
                m["page"] = fragment.locationTag
                m["picked_item_id"] = item.location
                m["status"] = status
            }
    )

    // Waits 150 ms after the helper and logging calls return, then navigates back with a result.
    delay(150L)
    fragment.navigateBackWithResult()
}
