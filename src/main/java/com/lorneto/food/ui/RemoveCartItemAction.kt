/*
 * Removes one cart item. It first logs a user_remove_item event with device info, the product id,
 * the page name and a status. It then asks the fragment to remove the row using the global token.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device

class RemoveCartItemAction(
    private val activity: BaseActivity,
    private val fragment: CartFragment,
    private val cart: ListCart,
) : () -> Unit {
    override fun invoke() {
        val deviceInfo =
            Device.getDeviceInfoMap(activity).apply {
                put("removed_item_id", cart.id_produk.toString())
                put("page", fragment.pageName)
                put("status", "cart_item_removed")
            }
        FirebaseHelper.sendLogEventMap(
            activity,
            fragment.apiHelper,
            "user_remove_item",
            deviceInfo
        )
        // The removal is keyed by id_cart, not by the product id that was logged.
        fragment.removeCart(fragment.apiHelper.tokenGlobal, cart.id_cart)
    }
}
