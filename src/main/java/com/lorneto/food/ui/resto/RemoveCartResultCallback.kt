/*
 * Handles the result of removing one product from the cart. On success it marks the fragment as
 * changed and passes changeUiAfterAdd a JSON map with qty_purchase "0", so the item is shown as
 * zero quantity, then recounts the floating cart.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC

class RemoveCartResultCallback(
    private val fragment: RestoBaseFragment,
    private val  productId: Int,
    private val  cartId: Int
) : (AddToCartResponse?, Int) -> Unit {

    override fun invoke(response: AddToCartResponse?, requestId: Int) {
        if (requestId == RC().SUCCESS) {
            fragment.isCeckChange = true
            val jsonString = mapOf(
                "id_produk" to productId.toString(),
                "qty_purchase" to "0",
                "id_cart" to cartId.toString()
            )
            fragment.changeUiAfterAdd(jsonString.toJson())
            fragment.countFloatingCart()
        } else {
            // Any result other than SUCCESS only resets the change flag; the UI is left as it was.
            fragment.isCeckChange = false
        }
    }
}
