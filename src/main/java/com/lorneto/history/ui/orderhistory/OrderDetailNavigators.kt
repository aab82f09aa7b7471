/*
 * Five callbacks, each taking a service id and opening the detail screen of one past order by a
 * deep link built from its order_id. They share openDetail, which navigates with
 * navigateSafeByDeeplink and no nav options. Only RideDetailNavigator puts the service id into the
 * link; the others ignore it. OrderDetailNavigator and ShopDetailNavigator also embed the item
 * itself as URL-encoded JSON.
 */
package com.lorneto.history.ui.orderhistory

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.navigateSafeByDeeplink
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder

/**
 * Opens the order detail of a past order by deep link, one class per service; history stays below.
 */
private fun OrderHistoryFragment.openDetail(uri: String) {
    findNavController().navigateSafeByDeeplink(NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build())
}

/** The service id given by checkIsIdLayanan goes along as layananId. */
class RideDetailNavigator(private val item: DataRiwayatPesananItem, private val fragment: OrderHistoryFragment) : (Int) -> Unit {
    override fun invoke(layananId: Int) =
        fragment.openDetail("android-app://com.selrizo.lorneto/orderDetailRideFragment?orderId=${item.order_id}&layananId=$layananId")
}

/**
 * layananId is unused; the car detail gets only orderId.
 */
class CarDetailNavigator(private val item: DataRiwayatPesananItem, private val fragment: OrderHistoryFragment) : (Int) -> Unit {
    override fun invoke(layananId: Int) =
        fragment.openDetail("android-app://com.selrizo.lorneto/orderDetailCarFragment?orderId=${item.order_id}")
}

/** The history item travels URL-encoded as dataHistory, so the detail can show it before loading. */
class OrderDetailNavigator(private val item: DataRiwayatPesananItem, private val fragment: OrderHistoryFragment) : (Int) -> Unit {
    /**
     * image_merchant is URL-encoded too, so an image URL with its own ? or & stays a single query
     * value.
     */
    override fun invoke(layananId: Int) =
        fragment.openDetail(
            "android-app://com.selrizo.lorneto/orderDetailFragment?orderId=${item.order_id}&merchantId=${item.id_merchant}" +
                "&dataHistory=${item.toJson().urlEncoder()}&imageMerchant=${item.image_merchant.urlEncoder()}"
        )
}

/**
 * The courier detail gets only orderId; layananId is unused.
 */
class CourierDetailNavigator(private val item: DataRiwayatPesananItem, private val fragment: OrderHistoryFragment) : (Int) -> Unit {
    override fun invoke(layananId: Int) =
        fragment.openDetail("android-app://com.selrizo.lorneto/orderDetailCourierFragment?orderId=${item.order_id}")
}

/**
 * The shop detail gets orderId and the item as URL-encoded JSON, with no merchant id or image.
 */
class ShopDetailNavigator(private val item: DataRiwayatPesananItem, private val fragment: OrderHistoryFragment) : (Int) -> Unit {
    override fun invoke(layananId: Int) =
        fragment.openDetail("android-app://com.selrizo.lorneto/orderDetailShopFragment?orderId=${item.order_id}&dataHistory=${item.toJson().urlEncoder()}")
}
