/*
 * Adapter callback for taps on top-tier items. It logs a user_pick_item event with device info,
 * the picked kategori_menu, a top-tier status and the screen tag, then opens nearbyFragment with
 * that category name as the search text. Exceptions are printed and recorded to Crashlytics, and
 * category taps are ignored.
 */
package com.lorneto.food.ui.food

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R
import com.lorneto.food.adapter.AllCategoryAdapter

class TopTierCallback(private val fragment: FoodFragment): AllCategoryAdapter.Callback {
    override fun onClickTopTier(data: ListCategory, position: Int, view: View) {
        try {
            val activity = fragment.requireActivity()
            val apiHelper = fragment.apiHelper
            val dataLog = Device.getDeviceInfoMap(activity)
            dataLog["picked_item_id"] = data.kategori_menu
            // update status
            dataLog["status"] = "resto_top_tier_selected_image"
            dataLog["page"] = fragment.screenTag
            // Logging runs inside the same try as navigation, so an exception here also stops
            // navigation.
            FirebaseHelper.sendLogEventMap(activity, apiHelper, "user_pick_item", dataLog)
            // open the nearby search for the picked category
            val args = bundleOf("search_text" to data.kategori_menu)
            // Only search_text is passed, so unlike the category listener, no ListCategory object
            // reaches the destination.
            fragment.findNavController().navigate(R.id.nearbyFragment, args)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onClickCategory(data: ListCategory, position: Int, view: View) {
    }

}
