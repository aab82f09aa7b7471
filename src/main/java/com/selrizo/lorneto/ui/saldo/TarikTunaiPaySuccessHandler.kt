/*
 * Callback for the cash-out payment step: a success result goes back into the fragment's payment
 * call with the same inquiry and sheet, and a failure closes the sheet and sends the fragment
 * back.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqTarikTunai
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class TarikTunaiPaySuccessHandler(
    private val fragment: SaldoFragment,
    private val activity: BaseActivity,
    private val dataPay: InqTarikTunai,
    private val dialog: BottomSheetDialog
) : RemoteCallback<String> {
    // A refreshed token retries the payment with the same inquiry and sheet.
    override fun do_callback(id: Int, result: String) {
        fragment.payTarikTunai(activity, result, dataPay, dialog)
    }

    override fun failed_callback(id: Int, result: String) {
        // The id and result are ignored on failure; the sheet closes before onBack runs.
        dialog.dismiss()
        fragment.onBack()
    }
}
