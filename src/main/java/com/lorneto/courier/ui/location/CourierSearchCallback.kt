/*
 * Handles a tap on a location search result by choosing a sender courier record, then asking the
 * API helper for the existing recipient list. That list goes to ExistingCourierListHandler
 * together with the tapped prediction and the chosen sender.
 */
package com.lorneto.courier.ui.location

import android.view.View
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.google.gson.Gson
import com.lorneto.courier.adapter.LocationCourierSearchListAdapter

class CourierSearchCallback(
    private val fragment: LocationChangeFragment,
) : LocationCourierSearchListAdapter.Callback {

    override fun onClickListLocation(view: View, entity: PredictionsItem) {
        val with = fragment.getArgs().listAddrSaved
        // The sender is the first origin entry in the saved-address JSON from the arguments. When
        // that JSON is null or empty, or holds no origin entry, the helper's stored sender is
        // used.
        val dataLocationSender = if (with.isNotNull() && with.orEmpty().isNotEmpty()) {
            val courierSender = Gson().fromJson(with, Array<DataItemCourier>::class.java).toMutableList().filter {
                it.data_location.is_location_origin
            }
            if (courierSender.isNotEmpty())
                courierSender[0]
            else {
                fragment.apiHelper.dataLocationSender
            }
        } else fragment.apiHelper.dataLocationSender
        fragment.apiHelper.listAddRecipientCourier(
            callback = ExistingCourierListHandler(
                fragment = fragment,
                item = entity,
                courier = dataLocationSender
            )
        )
    }
}
