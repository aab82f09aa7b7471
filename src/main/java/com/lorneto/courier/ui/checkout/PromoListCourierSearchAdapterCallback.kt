/*
 * Handles taps in the search-result promo list, mirroring the main-list callback with the roles
 * swapped. An item tap flags the promo as a search result before it is serialized for the detail
 * screen. A pick logs the same analytics event, clears the main adapter's checks, marks the promo
 * in the search adapter and refreshes the apply button.
 */
package com.lorneto.courier.ui.checkout

import android.view.View
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.courier.adapter.promo.CourierPromoAdapter

internal class PromoListCourierSearchAdapterCallback(
    private val fragment: PromoListCourierFragment
) : CourierPromoAdapter.Callback {

    override fun onClickItemListener(view: View, promo: DataRideListNftItem) {
        // The flag is set before toJson, so the true value travels in the JSON.
        promo.is_search = true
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

        // Reset promo state in Adapter
        fragment.adapter.setAllUnchecked()

        // Update selected data in searchAdapter
        fragment.searchAdapter.setPromoUsing(promo, promo.is_checked)

        fragment.updateApplyButton(promo)
    }
}
