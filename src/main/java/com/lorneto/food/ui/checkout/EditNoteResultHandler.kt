/*
 * Handles the result of saving a note. Only the result code matters, since the response body is
 * never read. The code sets fragment.balanceSufficient, and the location address is reloaded only
 * on success.
 */
package com.lorneto.food.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.utils.RC

class EditNoteResultHandler(
    private val fragment: CheckoutDetailFragment,
    private val activity: BaseActivity
) : (AddToCartResponse?, Int) -> Unit {

    override fun invoke(value: AddToCartResponse?, code: Int) {
        onNoteSaved(value, code)
    }

    fun onNoteSaved(value: AddToCartResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            fragment.balanceSufficient = true
            fragment.setLocationAddress(activity, true)
        } else {
            fragment.balanceSufficient = false
        }
    }
}
