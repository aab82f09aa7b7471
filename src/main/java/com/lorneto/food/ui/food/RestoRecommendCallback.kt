/*
 * Handles restaurant item taps from RestoHomeAdapter by navigating to that item's merchant through
 * a deep link built from id_merchant. Errors from building or following the link are printed and
 * sent to Crashlytics rather than propagated.
 */
package com.lorneto.food.ui.food

import android.view.View
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.adapter.resto.RestoHomeAdapter

class RestoRecommendCallback(
    private val fragment: FoodFragment
) : RestoHomeAdapter.Callback {

    override fun onClickRestoListener(view: View, menu: ListProductItem) {
        try {
            // The id is placed before fixed false and 0 segments, so id_merchant 42 gives
            // merchant/42/false/0; with no NavOptions, the food screen stays on the back stack.
            val request = NavDeepLinkRequest.Builder
                .fromUri("android-app://com.selrizo.lorneto/merchant/${menu.id_merchant}/false/0".toUri())
                .build()
            fragment.findNavController().navigate(request)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
