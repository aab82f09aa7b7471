/*
 * Turns an add-to-cart result into a yes/no outcome. It sets the fragment's isCeckChange flag and
 * then passes the same boolean to the callback.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.utils.RC

internal class AddToCartResultHandler(
    private val fragment: RestoBaseFragment,
    private val callback: (Boolean) -> Unit,
) : (AddToCartResponse?, Int) -> Unit {
    override fun invoke(
        response: AddToCartResponse?,
        code: Int,
    ) {
        if (code == RC().SUCCESS) {
            // Both the transport code and the body's own code must be success. A null body or any
            // other code gives false.
            if (response != null && response.code == RC().SUCCESS) {
                fragment.isCeckChange = true
                callback.invoke(true)
            } else {
                fragment.isCeckChange = false
                callback.invoke(false)
            }
        } else {
            fragment.isCeckChange = false
            callback.invoke(false)
        }
    }
}
