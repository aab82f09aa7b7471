/*
 * Adapter callback that handles a tap on a category. It first logs a user_pick_item event with
 * device info, the picked kategori_menu, a status and the screen tag, then navigates to
 * foryouFragment carrying the category. Both steps sit in one try, so an exception while logging
 * also skips navigation, and any exception is recorded to Crashlytics instead of being thrown.
 * Taps on top-tier items are ignored here.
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

class CategoryClickListener(private val fragment: FoodFragment) : AllCategoryAdapter.Callback {
    override fun onClickCategory(data: ListCategory, position: Int, view: View) {
        try {
            FirebaseHelper.sendLogEventMap(
                fragment.requireActivity(), fragment.apiHelper, "user_pick_item",
                Device.getDeviceInfoMap(fragment.requireActivity()).apply {
                    put("picked_item_id", data.kategori_menu)
                    put("status", "food_category_selected_image")
                    put("page", fragment.screenTag)
                }
            )
            // The whole ListCategory object goes in the bundle, while categoryString and
            // search_text are fixed empty strings and isRecommend is fixed false.
            fragment.findNavController().navigate(
                R.id.foryouFragment,
                bundleOf(
                    "categoryMenu" to data,
                    "categoryString" to "",
                    "isRecommend" to false,
                    "search_text" to ""
                )
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onClickTopTier(data: ListCategory, position: Int, view: View) {
    }
}
