/*
 * Opens the ongoing-order screen by deep link: the order id becomes a path segment rather than a
 * query parameter, and the driver info, serialised by toJson and passed through urlEncoder, goes
 * in the driver_obj parameter.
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

class OngoingOrderDeeplinkAction(
    private val item: PesananAktifItem,
    private val info: CustomeDriverInfo,
    private val fragment: OrderActiveFragment
) : (Int) -> Unit {
    override fun invoke(layananId: Int) {
        navigateToOngoingOrder(layananId)
    }

    private fun navigateToOngoingOrder(layananId: Int) {
        //parse uri
        val uri = "android-app://com.selrizo.lorneto/ongoing_order/${item.order_id}?driver_obj=${urlEncoder(info.toJson())}".toUri()

        //NavBuilder
        val navDeepLinkRequest = NavDeepLinkRequest.Builder
            .fromUri(uri)
            .build()

        // navigate to ongoing order fragment
        fragment.findNavController().navigateSafeByDeeplink(navDeepLinkRequest)
    }
}
