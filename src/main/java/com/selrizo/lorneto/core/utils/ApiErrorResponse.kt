package com.selrizo.lorneto.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.selrizo.lorneto.core.R

/**
 * Tells the user a request failed and offers to send it again. When the sheet closes, onRetry runs
 * if the button was pressed and onCancel otherwise; onClose runs after either.
 */
fun handleApiErrorResponse(activity: Activity, onCancel: () -> Unit, onRetry: () -> Unit, onClose: () -> Unit) {
    var retry = false
    dialogAlertCallbackBefore(
        activity,
        R.drawable.ic_ilus_general_warning,
        "Terjadi kesalahan",
        "Permintaan kamu gagal diproses. Coba lagi ya.",
        "Coba Lagi",
        finish = false,
        callbackBefore = { sheet ->
            sheet.setOnDismissListener {
                if (retry) onRetry() else onCancel()
                onClose()
            }
        }
    ) {
        retry = true
        it.dismiss()
    }
}

/**
 * Shows the instruction text of a feature (for example the service fee) under its title, while
 * the asking fragment is still on screen.
 */
fun Activity.dialogInstruction(fragment: Fragment, title: String, message: String) {
    if (fragment.isAdded) showInfoDialog(this, title, message)
}
