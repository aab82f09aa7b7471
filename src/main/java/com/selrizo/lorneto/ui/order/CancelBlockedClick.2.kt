package com.selrizo.lorneto.ui.order

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions

/**
 * Click handler that only shows a toast; it never cancels the order.
 */
class CancelBlockedClick(
    private val activity: Activity
) : (View) -> Unit {

    override fun invoke(view: View) {
        showCancelBlocked(view)
    }

    private fun showCancelBlocked(view: View) {
        UIExtensions.showToast(activity, "Pesanan tidak bisa dicancel, karena sedang diproses")
    }
}
