/*
 * Handles the add-to-cart response on the food detail screen. On success it reads the cart id from
 * the response data, logs the add and navigates on. Otherwise it shows the server's message in a
 * snackbar. Both the transport code err and the body code must equal RC().SUCCESS before it
 * navigates.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.gson.internal.LinkedTreeMap

class AddToCartDetailHandler(
    private val activity: BaseActivity,
    private val fragment: FoodDetailFragment
) : (AddToCartResponse?, Int) -> Unit {

    override fun invoke(it: AddToCartResponse?, err: Int) {
        if (err == RC().SUCCESS) {
            it?.let {
                if (it.code == RC().SUCCESS) {
                    // Serializes data to JSON and parses it back into a map, so id_cart can be
                    // read by key whatever type data has.
                    val map = jsonToMap(toJson(it.data))
                    fragment.logError("AddToResponse " + toJson(map))
                    // Non-string cart ids fall back to "0"
                    val id = map["id_cart"] as? String ?: "0"
                    fragment.logAddToCart(fragment.product.id_produk.toString())
                    // The third argument is true only when editVarian is non-null.
                    fragment.navigateAfterCartSave(activity, id, fragment.editVarian.isNotNull())
                } else if (it.code == RC().OOR) {
                    val data = it.data
                    if (data != null) {
                        // Assumes the out-of-range payload is a Gson LinkedTreeMap whose
                        // error_message is a String; if data is null, no snackbar is shown.
                        val errorMessage = (data as LinkedTreeMap<*, *>)["error_message"]
                        UIExtensions.showSnackBar(activity, errorMessage as String)
                    }
                } else {
                    UIExtensions.showSnackBar(activity, "${it.message}")
                }
            }
        } else {
            // When the transport fails, the response may be null, and the snackbar then shows the
            // text "null".
            UIExtensions.showSnackBar(activity, "${it?.message}")
        }
    }
}
