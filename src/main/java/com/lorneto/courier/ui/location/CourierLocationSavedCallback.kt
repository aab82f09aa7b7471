/*
 * Handles taps from the horizontal saved-address list, working on state held by
 * LocationChangeFragment and its apiHelper. An entry's action goes through checkAsGuestDialog
 * before the action dialog opens, and the add button opens the full location list. Tapping an
 * entry picks a sender, fetches the existing recipients, inserts or replaces the entry, hands the
 * lists to listAddCourier, logs the pick and navigates back with the result.
 */
package com.lorneto.courier.ui.location

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.lorneto.courier.adapter.CourierLocationSavedHorizontalAdapter
import kotlinx.coroutines.delay

class CourierLocationSavedCallback(val fragment : LocationChangeFragment) : CourierLocationSavedHorizontalAdapter.Callback {

    override fun onClickActionLocation(view: View, entity: ListAddressItem) {
        val baseActivity = fragment.baseActivity
        if (baseActivity != null) {
            // The action dialog opens only from the block given to checkAsGuestDialog, and nothing
            // happens while baseActivity is null.
            fragment.apiHelper.checkAsGuestDialog(baseActivity){
                fragment.showLocationActionDialog(baseActivity,entity)
            }
        }
    }

    override fun onClickAddLocation(view: View) {
        // Opens the list in add-button mode, passing whether the fragment's current courier item
        // is the origin.
        if (fragment.baseActivity != null) {
            @Suppress("KotlinConstantConditions")
            fragment.openLocationListAll(isEdit = true, isAddList = false, isAddButton = true, isLocationOrigin = fragment.dataItemCourier.data_location.is_location_origin)
        }
    }
    override fun onClickLocation(view: View, entity: ListAddressItem) {
        // Sender comes from the saved origin entry if there is one, otherwise from the stored sender location
        val dataSender : DataItemCourier = if (fragment.getArgs().listAddrSaved.isNotNull() && fragment.getArgs().listAddrSaved?.isNotEmpty() == true){
            // listAddrSaved is parsed as a JSON array of DataItemCourier; only origin entries are
            // kept, and the first one is used when there are several.
            val origins =  Gson().fromJson(fragment.getArgs().listAddrSaved, Array<DataItemCourier>::class.java).toMutableList().filter { item ->
                         item.data_location.is_location_origin
                     }
            if (origins.isNotEmpty()){
                origins[0]
            } else{
                fragment.apiHelper.dataLocationSender
            }
        } else fragment.apiHelper.dataLocationSender
        fragment.apiHelper.listAddRecipientCourier { existing ->
            fragment.lifecycleScope.launchWhenResumed {
                val dataList = ArrayList<DataItemCourier>()
                val items = ArrayList<DataItemCourier>()
                // Recipients are the non-origin saved entries; if the argument is missing, empty
                // or holds only origins, the list from listAddRecipientCourier is used instead.
                val sourceItemsList = if (fragment.getArgs().listAddrSaved.isNotNull() && fragment.getArgs().listAddrSaved?.isNotEmpty() == true){
                    val listItem = Gson().fromJson(fragment.getArgs().listAddrSaved, Array<DataItemCourier>::class.java).toMutableList().filter {
                        !it.data_location.is_location_origin
                    }
                    if (listItem.isNotEmpty()) listItem else  existing
                } else existing
                items.addAll(sourceItemsList)
                var once = ReturnObj.objLocCourierItem(
                    entity.is_location_origin,
                    entity.place_id,
                    entity.address,
                    entity.title_address,
                    entity.nama_kota,
                    entity.id_kota,
                    entity.note_address,
                    LatLng(entity.latitude.toDouble(), entity.longitude.toDouble()),
                    dataSender.phone,
                    dataSender.name,
                    dataSender.detail_item,
                    dataSender.driver_note,
                    dataSender.check_id
                )
                // dataList starts as a copy of items, so the changes below leave items as the
                // unchanged list passed to listAddCourier.
                dataList.addAll(items)
                // Example: with three items and position 1, dataList[1] takes the new address but
                // keeps item 1's contact fields, and the size stays three; a position at or past
                // the size matches no index, so nothing is replaced.
                if (fragment.getArgs().position > -1) {
                    // Replace the entry at the edited position, keeping its contact details
                    items.forEachIndexed { index, dataItemCourier ->
                        if (index == fragment.getArgs().position) {
                            dataList[fragment.getArgs().position] = ReturnObj.objLocCourierItem(
                                entity.is_location_origin,
                                entity.place_id,
                                entity.address,
                                entity.title_address,
                                entity.nama_kota,
                                entity.id_kota,
                                entity.note_address,
                                LatLng(
                                    entity.latitude.toDouble(),
                                    entity.longitude.toDouble()
                                ),
                                dataItemCourier.phone,
                                dataItemCourier.name,
                                dataItemCourier.detail_item,
                                dataItemCourier.driver_note,
                                dataItemCourier.check_id
                            )
                        }
                    }
                } else if (entity.is_location_origin){
                    // A tapped origin is appended with the sender's contact details.
                    dataList.add(once)
                } else {
                    // A tapped non-origin is rebuilt without contact fields before it is appended,
                    // and this bare entry is what listAddCourier receives as once.
                    once = ReturnObj.objLocCourierItem(
                        entity.is_location_origin,
                        entity.place_id,
                        entity.address,
                        entity.title_address,
                        entity.nama_kota,
                        entity.id_kota,entity.note_address,
                        LatLng(entity.latitude.toDouble(), entity.longitude.toDouble()))
                    dataList.add(once)
                }

                fragment.apiHelper.listAddCourier(entity.is_location_origin,once,dataList, mutableListOf(dataSender), items)
                // Logs a user_pick_item event with device info plus the page tag, picked address
                // id and a fixed status.
                FirebaseHelper.sendLogEventMap(fragment.binding.root.context,fragment.apiHelper, "user_pick_item",
                    Device.getDeviceInfoMap(
                        fragment.binding.root.context
                    ).apply {
                    put("page",fragment.locationTag)
                    put("picked_item_id",entity.id_address.toString())
                    put("status","saved_location_picked")
                })
                // Waits 300 ms inside the coroutine before navigating back with the result.
                delay(300)
                fragment.navigateBackWithResult()
            }
        }
    }

}
