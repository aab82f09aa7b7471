/*
 * Routes an NFT detail check result: success passes the balance to the fragment's refreshReferral,
 * failure shows the message as a toast.
 */
package com.selrizo.lorneto.ui.home

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class NftCheckResultCallback(
    private val fragment: HomeFragment,
    private val activity: Activity
) : (Boolean, Int, String) -> Unit {
    override fun invoke(success: Boolean, balance: Int, message: String) {
        if (success) {
            fragment.refreshReferral(balance)
        } else {
            UIExtensions.showToast(activity, message)
        }
    }
}
