/*
 * Click handler that only shows a fixed toast through UIExtensions, using the held activity as the
 * toast's context.
 */
package com.selrizo.lorneto.ui.order

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class CancelBlockedClick(
    private val activity: Activity
) : (View) -> Unit {
   override fun invoke(it: View) {
        UIExtensions.showToast(activity, "Pesanan tidak bisa dicancel, karena sedang diproses")
   }

}
