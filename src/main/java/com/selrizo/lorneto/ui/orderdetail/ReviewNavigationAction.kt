/*
 * Opens the restaurant review screen for one past order. The order's merchant name, id and image
 * are combined with the chosen products into a CustomeObjResto. That object is serialized to JSON,
 * URL-encoded as UTF-8 and passed in the deep link's query, with a fixed rating of 0.0 and the
 * order_detail source.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeIdProduk
import com.selrizo.lorneto.core.data.local.entity.CustomeObjResto
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import java.nio.charset.StandardCharsets

class ReviewNavigationAction(
    private val item: DataRiwayatPesananItem,
    private val fragment: OrderDetailFragment
) : (List<CustomeIdProduk>) -> Unit {
    override fun invoke(products: List<CustomeIdProduk>) = openReviewPage(products)
    
    fun openReviewPage(products: List<CustomeIdProduk>) {
        val restoHistorys = CustomeObjResto(
            item.nama_merchant,
            item.id_merchant.toString(),
            products,
            item.image_merchant
        )
        val orderIds = item.order_id
        val gson = restoHistorys.toJson()
        val utf8 = StandardCharsets.UTF_8.toString()
        // Encoding keeps the JSON from breaking the query string, since it is embedded as the
        // list_resto parameter.
        val encoded = urlEncoder(gson, utf8)
        val deepLink =
            Uri.parse("android-app://com.selrizo.lorneto/review_resto?order_id=$orderIds&rating=0.0&list_resto=$encoded&from=order_detail")
        val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
        // No NavOptions are given, so order detail stays on the back stack beneath the review
        // screen.
        fragment.findNavController().navigate(deepLinkRequest)
    }
}
