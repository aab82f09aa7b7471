/*
 * Works as a callback that opens the restaurant review screen for one order through a deep link.
 * It wraps the merchant's name, id and image with the given product list, serialises the result to
 * JSON and URL-encodes it into the query string. It then navigates using the fragment's
 * NavController.
 */
package com.lorneto.food.ui.food

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.local.entity.CustomeIdProduk
import com.selrizo.lorneto.core.data.local.entity.CustomeObjResto
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainingReviewPesananItem
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import java.nio.charset.StandardCharsets

class ReviewNavigation(
    private val item: DataRemainingReviewPesananItem,
    private val fragment: FoodFragment
    ): ((ArrayList<*>) -> Unit) {
    private fun navigateToReview(lists: ArrayList<*>) {
        val reviewResto =
            CustomeObjResto(item.nama_merchant, item.id_merchant.toString(), lists as List<CustomeIdProduk>, item.image_merchant)
        val orderId = item.order_id
        // The rating always starts at 0.0 and is sent in the URI as "0.0".
        val rating = 0.0
        val listResto = toJson(reviewResto)
        val from: String = "order_detail"
        val uri = ("android-app://com.selrizo.lorneto/review_resto?order_id=$orderId" +
                "&rating=$rating" +
                "&list_resto=${
                    urlEncoder(
                        listResto, StandardCharsets.UTF_8.toString()
                    )
                }" +
                "&from=$from")
        val request =
            NavDeepLinkRequest.Builder.fromUri(uri.toUri())
                .build()
        fragment.findNavController().navigate(request)
    }

    /**
     * This is the function-type entry point, so an instance can be passed anywhere an
     * (ArrayList<*>) -> Unit is expected.
     */
    override fun invoke(lists: ArrayList<*>) {
        navigateToReview(lists)
    }

}
