/*
 * Bottom sheet action that dismisses the dialog and then refreshes the checkout. PromoClaimHandler
 * uses it on the failure dialog's button.
 */
package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

class RetryDialogAction(
    private val fragment: CourierCheckoutFragment,
    private val activity: BaseActivity
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) {
        dialog.dismiss()
        fragment.refreshCheckout(activity)
    }
}
