package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.cashout.TarikTunaiPayResponse
import com.selrizo.lorneto.utils.RC
import com.google.android.material.bottomsheet.BottomSheetDialog

// A successful payment closes the confirm sheet and shows the success dialog; any other code shows rd.
class TarikTunaiPayResultHandler(
    private val dialog: BottomSheetDialog,
    private val fragment: SaldoFragment,
    private val activity: BaseActivity
) : (TarikTunaiPayResponse?, Int) -> Unit {
    override fun invoke(response: TarikTunaiPayResponse?, code: Int) {
        if (code == RC().SUCCESS) {
            dialog.dismiss()
            fragment.showSpeedCashSuccessDialog(activity)
        } else {
            response?.rd?.let { UIExtensions.showSnackBar(activity, it) }
        }
    }
}
