/*
 * Handles the NFT detail check result: on success the code goes to the fragment's
 * onReferralCallback, and on failure the response text is shown as a toast.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class NftDetailCallback(
    private val fragment: FoodFragment,
    private val activity: Activity
) : Function3<Boolean, Int, String, Unit> {

    override fun invoke(success: Boolean, code: Int, response: String) {
        handleNftResult(success, code, response)
    }

    private fun handleNftResult(success: Boolean, code: Int, response: String) {
        if (success) {
            fragment.onReferralCallback(code)
        } else {
            // with(UIExtensions) brings showToast into scope as an extension on Activity.
            with(UIExtensions) {
                activity.showToast(response)
            }
        }
    }
}
