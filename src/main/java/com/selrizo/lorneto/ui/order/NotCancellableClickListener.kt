/*
 * Shows one fixed toast message in the given activity each time its click method is called.
 */
package com.selrizo.lorneto.ui.order

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class NotCancellableClickListener(private val activity: Activity) {
    fun showCancelUnavailableToast(btnUnCancel: View) {
        UIExtensions.showToast(activity, "Pesanan tidak bisa dicancel, karena sedang diproses")
    }
}
