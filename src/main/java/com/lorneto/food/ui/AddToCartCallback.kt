/*
 * Reacts to a response code for one cart line. Only on success does it log a "user_apply_setting"
 * analytics event, built from the device info map plus the page name, the item id and the note
 * status, and then reload the cart list for the same cartId. Any other code does nothing.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.RC

class AddToCartCallback(
    private val fragment: CartFragment,
    private val cartId: String,
    private val cart: ListCart
) : (AddToCartResponse, Int) -> Unit {

    override fun invoke(it: AddToCartResponse, responseCode: Int) {
        if (responseCode == RC().SUCCESS) {
            val context = fragment.binding.root.context
            val pageName = fragment.pageName
            val params = Device.getDeviceInfoMap(fragment.binding.root.context).apply {
                put("page", pageName)
                put("picked_item_id", cart.id_produk.toString())
                // The status is "blank_note" only when catatan_produk is empty. Any other text,
                // even whitespace, counts as "filled_note".
                put("status", if (cart.catatan_produk.isEmpty()) "blank_note" else "filled_note")
            }
            FirebaseHelper.sendLogEventMap(
                context,
                fragment.apiHelper,
                "user_apply_setting", params
            )
            fragment.getListCart(cartId)
        }
    }
}
