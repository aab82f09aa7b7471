/*
 * Opens the restaurant review screen for a past order with no rating preset. The merchant name, id
 * and image, together with the converted product list, are packed into a CustomeObjResto,
 * serialized to JSON and URL-encoded into the deep link query.
 */
package com.lorneto.history.ui.orderhistory

import com.selrizo.lorneto.core.data.local.entity.CustomeIdProduk
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeObjResto
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import java.nio.charset.StandardCharsets

internal class ReviewRestoAction(
    private val item: DataRiwayatPesananItem,
    private val fragment: OrderHistoryFragment
) : (List<CustomeIdProduk>) -> Unit {
    override fun invoke(listResto: List<CustomeIdProduk>) {
        val data = CustomeObjResto(item.nama_merchant, item.id_merchant.toString(), listResto, item.image_merchant)
        // Encoding keeps quotes, braces or an ampersand in the JSON from splitting the query;
        // order_id 55 gives review_resto?order_id=55&rating=0.0&list_resto=<encoded>&from=history.
        val uri = "android-app://com.selrizo.lorneto/review_resto?order_id=${item.order_id}" +
                "&rating=0.0&list_resto=${urlEncoder(toJson(data), StandardCharsets.UTF_8.toString())}&from=history"
        val request = NavDeepLinkRequest.Builder.fromUri(uri.toUri()).build()
        fragment.findNavController().navigate(request)
    }
}
