/*
 * Click handler that only shows a fixed toast saying the order cannot be cancelled because it is
 * being processed.
 */
package com.selrizo.lorneto.ui.order

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class CancelUnavailableClickListener(
    val activity: Activity
) : (View) -> Unit {
    override fun invoke(it: View) {
        with(UIExtensions) {
            UIExtensions.showToast(activity, "Pesanan tidak bisa dicancel, karena sedang diproses")
        }
    }
}
