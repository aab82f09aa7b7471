/*
 * Opens the ongoing-shop screen by deep link: the order id goes in the orderId query parameter and
 * the driver info, serialised by toJson and passed through urlEncoder, goes in driver_obj.
 * navigateSafeByDeeplink then runs the request.
 */
package com.lorneto.history.ui.orderactive

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder

class OngoingShopDeeplinkAction(
    private val item: PesananAktifItem,
    private val info: CustomeDriverInfo,
    private val fragment: OrderActiveFragment
): (Int) -> Unit {
    override fun invoke(layananId: Int) {
        navigateToOngoingShop(layananId)
    }

    /**
     * findNavController throws when the fragment has no NavController, so this must run while the
     * fragment is inside a navigation host.
     */
    private fun navigateToOngoingShop(layananId: Int) {
        //parse uri
        val uri = "android-app://com.selrizo.lorneto/orderOngoingShopFragment?orderId=${item.order_id}&driver_obj=${urlEncoder(info.toJson())}".toUri()

        //NavBuilder
        val navDeepLinkRequest = NavDeepLinkRequest.Builder
            .fromUri(uri)
            .build()

        //navigate
        fragment.findNavController().navigateSafeByDeeplink(navDeepLinkRequest)
    }
}
