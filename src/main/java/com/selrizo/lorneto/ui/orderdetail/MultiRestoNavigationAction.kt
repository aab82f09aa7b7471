package com.selrizo.lorneto.ui.orderdetail

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataOrderTerkaitItem

/**
 * Click handler that opens the multi-resto order detail screen using only the first related
 * order's order_id and id_merchant. An empty list throws IndexOutOfBoundsException when clicked.
 */
class MultiRestoNavigationAction(
    private val orders: List<DataOrderTerkaitItem>,
    private val fragment: OrderDetailFragment
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        openMultiRestoPage(view)
    }
    
    private fun openMultiRestoPage(view: View) {
        // Navigate to order detail multi resto fragment
        val deepLink = Uri.parse("android-app://com.selrizo.lorneto/orderDetailMultirestoFragment?orderId=${orders[0].order_id}&merchantId=${orders[0].id_merchant}")
        val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
        // Navigates without NavOptions, so the current screen is kept on the back stack.
        fragment.findNavController().navigate(deepLinkRequest)
    }
}
