/*
 * Handles the reply to an add-to-cart request for one product. A successful reply records a cart
 * entry in the fragment; any other outcome shows a snackbar message on the activity. It is used as
 * a (response, status code) function.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.gson.internal.LinkedTreeMap

class AddToCartResponseHandler(
    private val activity: BaseActivity,
    private val fragment: RestoFragment,
    private val resto: ProdukDetailResto
) : (AddToCartResponse?, Int) -> Unit {
    override fun invoke(response: AddToCartResponse?, statusCode: Int) {
        if (statusCode == RC().SUCCESS) {
            if (response != null) {
                if (response.code == RC().SUCCESS) {
                    // Round-trips the data through JSON so it can be read as a map whatever its
                    // runtime type.
                    val data = response.data.toJson().jsonToMap()
                    fragment.logError("AddToResponse ${data.toJson()}")
                    // A missing or non-string id_cart falls back to "0"; the quantity is always
                    // sent as one.
                    val id = data["id_cart"] as? String ?: "0"
                    fragment.updateCartItem(
                        mapOf(
                            "id_produk" to resto.id_produk.toString(),
                            "qty_purchase" to "1",
                            "id_cart" to id
                        ).toJson()
                    )
                    fragment.isCeckChange = true
                } else if (response.code == RC().OOR) {
                    response.data?.let {
                        with(UIExtensions) {
                            // For the OOR code, the data is read as a Gson map and its
                            // error_message is shown.
                            activity.showSnackBar((it as LinkedTreeMap<*, *>)["error_message"] as String)
                        }
                    }
                } else {
                    with(UIExtensions) { activity.showSnackBar(response.message.toString()) }
                }
            }
        } else {
            // A null response or message shows nothing.
            response?.message?.let { with(UIExtensions) { activity.showSnackBar(it.toString()) } }
        }
    }
}
