/*
 * Handles the callback of a re-order request, which passes a nullable response and a result code.
 * The fragment supplies the context, page name and API helper used for logging and is the host of
 * the navigation. The via string tags the logged event. Only a code equal to RC().SUCCESS counts
 * as success; any other code takes the error branch.
 */
package com.selrizo.lorneto.ui.orderdetail

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.RC

// Result of a re-order request: on success logs the event and opens the cart, otherwise shows the message.
class OrderAgainResultHandler(
    private val fragment: OrderDetailFragment,
    private val via: String,
    private val activity: BaseActivity
) : Function2<BaseResponseV2?, Int, Unit> {

    override fun invoke(response: BaseResponseV2?, code: Int) {
        if (code == RC().SUCCESS) {
            // The event starts from the device info map for the fragment's context and gains four
            // keys; via is prefixed, so a via of "detail" is logged as "reorder_detail".
            val event = Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                put("page", fragment.pageName)
                put("added_item_id", "all_food_of_order")
                put("status", "added_to_cart")
                put("via", "reorder_$via")
            }
            FirebaseHelper.sendLogEventMap(
                fragment.binding.root.context,
                fragment.apiHelper,
                "user_add_item",
                event
            )

            // Pops the back stack up to orderDetailFragment without removing it, so pressing back
            // from the cart returns to the order detail screen.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.orderDetailFragment, false)
                .build()
            // Goes to the cart through a deep link URI matched against the navigation graph rather
            // than through a generated action.
            fragment.findNavController().navigate(
                NavDeepLinkRequest.Builder.fromUri("android-app://com.selrizo.lorneto/cart".toUri())
                    .build(),
                options
            )
        } else {
            // A null response on failure shows nothing; otherwise its message appears in a
            // snackbar on the activity.
            response?.let {
                with(UIExtensions) {
                    UIExtensions.showSnackBar(activity, it.message)
                }
            }
        }
    }
}
