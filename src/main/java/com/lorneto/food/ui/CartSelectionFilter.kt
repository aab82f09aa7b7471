/*
 * Fills filteredCarts from carts. Each merchant keeps only the cart lines whose merchant and cart
 * ids match an entry in the user's stored selection, and only while the merchant is operating and
 * the line is available. A merchant left with no lines is skipped.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.local.entity.CartSelected
import com.selrizo.lorneto.core.data.response.lorneto.DataCart
import com.selrizo.lorneto.core.data.response.lorneto.ListCart

// Keeps only the cart items that are selected, from an operating merchant and still available.
class CartSelectionFilter(
    private val carts: ArrayList<DataCart>,
    private val fragment: CartFragment,
    private val filteredCarts: MutableList<DataCart>
) {

    operator fun invoke() {
        for (e in carts) {
            val validCart: MutableList<ListCart> = ArrayList()
            val selectedData: List<CartSelected> = fragment.localVM.fetchCartSelected(fragment.userId)
            for (c in e.cart) {
                for (s in selectedData) {
                    // Stored ids are parsed with toInt, so a non-numeric id throws. A line
                    // matching two stored entries is added twice.
                    if (e.id_merchant == s.merchantId.toInt() && c.id_cart == s.cartId.toInt() &&
                        e.is_operasional != 0 && c.is_available != 0
                    ) { validCart.add(c) }
                }
            }
            if (validCart.size > 0) {
                // This replaces the merchant's own list in place, so the objects in carts change
                // too.
                e.cart = validCart
                filteredCarts.add(e)
            }
        }
    }
}
