/*
 * Builds a remove-from-cart handler that ignores the response and, only on the SUCCESS code, flags
 * the removal, disables auto checkout, reloads the cart, drops the local row and refreshes the
 * count.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.utils.RC

typealias RemoveCartResultHandler = (result: AddToCartResponse, code: Int) -> Unit


@Suppress("kotlin:S117")
fun RemoveCartResultHandler(
    fragment: CartFragment, id: String, position: Int
): RemoveCartResultHandler {
    return { _, code ->
        if (code == RC().SUCCESS) {
            fragment.isItemRemoved = true
            fragment.autoCheckout = false

            fragment.getListCart(id)
            fragment.removeLocalCart(position)
            fragment.updateCartCount()
        }
    }
}
