/*
 * Routes a RemoteCallback<String> outcome back to SaldoFragment. On success, the result string
 * goes to inquiryTarikTunai along with the activity, option and dialog stored at construction. On
 * failure, the dialog is dismissed and the fragment's onBack is called.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class InquiryTarikTunaiCallback(
    private val fragment: SaldoFragment,
    private val activity: BaseActivity,
    private val option: Int,
    private val dialog: BottomSheetDialog
) : RemoteCallback<String> {
    override fun do_callback(id: Int, result: String) {
        fragment.inquiryTarikTunai(
            activity,
            result,
            option,
            dialog
        )
    }

    override fun failed_callback(id: Int, result: String) {
        dialog.dismiss()
        fragment.onBack()
    }
}
