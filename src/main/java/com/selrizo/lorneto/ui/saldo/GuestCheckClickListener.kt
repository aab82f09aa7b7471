package com.selrizo.lorneto.ui.saldo

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

// Closes the success sheet and opens the payment module through the server-config check.
class GuestCheckClickListener(
    private val dialog: BottomSheetDialog,
    private val fragment: SaldoFragment,
    private val act: BaseActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        fragment.verifyServerConfig(act)
    }
}
