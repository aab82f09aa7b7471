/*
 * Handles clicks in the main promo list. Tapping an item opens its detail page. Picking a promo
 * logs an analytics event, toggles that promo in the main adapter, clears every check in the
 * search adapter and refreshes the apply button.
 */
package com.lorneto.ride.ui

import android.view.View
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.ride.adapter.RidePromoAdapter
import com.lorneto.ride.isRides

class PromoAdapterCallback(private val fragment: RidePromoListFragment) : RidePromoAdapter.Callback {

    override fun onClickItemListener(view: View, promo: DataRideListNftItem) {
        try {
            // Marks the item as coming from the main list, not search, before the detail page gets
            // it; exceptions go to Crashlytics instead of propagating.
            promo.is_search = false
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
        // The event status depends on whether isRides accepts the item's service type.
        param["status"] = if (isRides(promo.id_jenis_layanan)) "ride_promo_picked" else "car_promo_picked"
        FirebaseHelper.sendLogEventMap(mc, ai, "user_pick_item", param)
        fragment.getPromoAdapter().setPromoUsing(promo, promo.is_checked)
        // Clearing the search list keeps a pick here from leaving a search result checked.
        fragment.getSearchAdapter().setAllUnchecked()
        fragment.updateApplyButton(promo)
    }
}
