/*
 * Click handler that cancels nothing: each click only shows a toast saying the order is being
 * processed and cannot be cancelled.
 */
package com.selrizo.lorneto.ui.order

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class CancelOrderClickListener(
    private val activity: Activity
) : (View) -> Unit {
    override fun invoke(view: View) {
        UIExtensions.showToast(activity, "Pesanan tidak bisa dicancel, karena sedang diproses")
    }
}
