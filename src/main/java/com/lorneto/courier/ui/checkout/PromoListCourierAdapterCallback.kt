/*
 * Handles taps in the main promo list. An item tap opens the detail screen with the promo as JSON
 * and the fragment's idOngkir. A pick logs an analytics event, marks the promo in the main
 * adapter, clears every check in the search adapter and refreshes the apply button, so one
 * selection is kept across both lists.
 */
package com.lorneto.courier.ui.checkout

import android.view.View
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.courier.adapter.promo.CourierPromoAdapter

internal class PromoListCourierAdapterCallback(
    private val fragment: PromoListCourierFragment
) : CourierPromoAdapter.Callback {

    override fun onClickItemListener(view: View, promo: DataRideListNftItem) {
        // The flag is set before toJson below, so the false value is carried in the serialized
        // promo.
        promo.is_search = false
        fragment.navigateToPromoDetail(promo.toJson(), fragment.idOngkir)
    }

    override fun onClickPromoListener(view: View, promo: DataRideListNftItem) {
        val context = fragment.binding.root.context

        // Analytics: Track promo picked
        val extras = Device.getDeviceInfoMap(context)
        extras["page"] = fragment.screenName
        extras["picked_item_id"] = promo.nama_promo.toString()
        extras["status"] = "courier_promo_picked"
        FirebaseHelper.sendLogEventMap(context, fragment.apiHelper, "user_pick_item", extras)

        // Update selected data in Adapter
        fragment.adapter.setPromoUsing(promo, promo.is_checked)

        // Reset promo state in searchAdapter
        fragment.searchAdapter.setAllUnchecked()

        fragment.updateApplyButton(promo)
    }
}
