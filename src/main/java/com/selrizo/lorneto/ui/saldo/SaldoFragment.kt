package com.selrizo.lorneto.ui.saldo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Pager tab positions; the adapter stores each plus one as ARG_OBJECT.
 */
const val TAB_NUMBER_RIWAYAT_BONUS_POIN = 0
const val TAB_NUMBER_RIWAYAT_BONUS_TUNAI = 1
const val TYPE_INTENT_GENERAL = "general"
const val TYPE_INTENT_REFERAL_WEBVIEW = "referal_webview"

// Click handler that closes the given bottom sheet.
class DismissDialogOnClick(private val dialog: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
