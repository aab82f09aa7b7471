/*
 * Handles the reply to a reorder request for a past order. On the success code it logs a
 * user_add_item analytics event built from device info and order details, then deep-links to the
 * cart. On any other code it shows the response message in a snackbar.
 */
package com.lorneto.history.ui.orderhistory

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.RC
import com.lorneto.history.R

internal class ReorderResponseAction(
    private val fragment: OrderHistoryFragment,
    private val item: DataRiwayatPesananItem,
    private val activity: BaseActivity
) : (BaseResponseV2?, Int) -> Unit {
    override fun invoke(v: BaseResponseV2?, rc: Int) {
        if (rc == RC().SUCCESS) {
            val ctx = fragment.binding.root.context
            val apiHelper = fragment.apiHelper
            val param = Device.getDeviceInfoMap(ctx).apply {
                put("page", fragment.pageName)
                put("added_item_id", "all_food_of_order")
                put("status", "added_to_cart")
                // The via value ties the event to the order, so order_id 123 gives reorder_123.
                put("via", "reorder_${item.order_id}")
            }
            FirebaseHelper.sendLogEventMap(ctx, apiHelper, "user_add_item", param)
            // Popping up to navigation_history non-inclusively keeps the history screen under the
            // cart, so going back returns here.
            val navOpts = NavOptions.Builder().setPopUpTo(R.id.navigation_history, false).build()
            val deep = NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/cart".toUri()).build()
            fragment.findNavController().navigate(deep, navOpts)
        } else {
            // A null response shows nothing.
            v?.let { UIExtensions.showSnackBar(activity, it.message) }
        }
    }
}
