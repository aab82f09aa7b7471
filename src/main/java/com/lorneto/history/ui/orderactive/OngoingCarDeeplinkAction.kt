/*
 * Opens the ongoing-car screen by deep link: invoking builds an android-app URI with the order id
 * and the driver info, serialised by toJson and passed through urlEncoder, wraps it in a
 * NavDeepLinkRequest and navigates with navigateSafeByDeeplink.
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

class OngoingCarDeeplinkAction(
    private val item: PesananAktifItem,
    private val info: CustomeDriverInfo,
    private val fragment: OrderActiveFragment
) : (Int) -> Unit {
    override fun invoke(layananId: Int) {
        navigateToOngoingCar(layananId)
    }

    /**
     * findNavController throws when the fragment has no NavController, so invoke this only while
     * the fragment sits in a navigation host.
     */
    private fun navigateToOngoingCar(layananId: Int) {
        //parse uri
        val uri = "android-app://com.selrizo.lorneto/orderOngoingCarFragment?orderId=${item.order_id}&driverString=${urlEncoder(info.toJson())}".toUri()

        //NavBuilder
        val navDeepLinkRequest = NavDeepLinkRequest.Builder
            .fromUri(uri)
            .build()

        //navigate to ongoing car
        fragment.findNavController().navigateSafeByDeeplink(navDeepLinkRequest)
    }
}
