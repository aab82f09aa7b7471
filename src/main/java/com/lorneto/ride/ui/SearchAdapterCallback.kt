/*
 * Handles clicks in the search result list, mirroring the main-list handler. Tapping an item opens
 * its detail page flagged as a search result. Picking a promo logs the same analytics event,
 * clears every check in the main adapter, toggles that promo in the search adapter and refreshes
 * the apply button.
 */
package com.lorneto.ride.ui

import android.view.View
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.ride.adapter.RidePromoAdapter
import com.lorneto.ride.isRides

class SearchAdapterCallback(private val fragment: RidePromoListFragment) : RidePromoAdapter.Callback {

    override fun onClickItemListener(view: View, promo: DataRideListNftItem) {
        try {
            promo.is_search = true
            // Exceptions while opening details go to Crashlytics instead of propagating.
            fragment.navigateToPromoDetail(promo)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onClickPromoListener(view: View, promo: DataRideListNftItem) {
        val mc = fragment.binding.root.context
        val ai = fragment.apiHelper
        val param: HashMap<String, String> = Device.getDeviceInfoMap(fragment.binding.root.context)
        param["page"] = fragment.isNft
        param["picked_item_id"] = promo.nama_promo.toString()
        param["status"] = if (isRides(promo.id_jenis_layanan)) "ride_promo_picked" else "car_promo_picked"
        FirebaseHelper.sendLogEventMap(mc, ai, "user_pick_item", param)
        fragment.getPromoAdapter().setAllUnchecked()
        fragment.getSearchAdapter().setPromoUsing(promo, promo.is_checked)
        fragment.updateApplyButton(promo)
    }
}
