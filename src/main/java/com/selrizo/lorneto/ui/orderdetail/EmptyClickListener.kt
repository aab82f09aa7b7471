package com.selrizo.lorneto.ui.orderdetail

import android.view.View

/**
 * Click handler that ignores its view, usable wherever a listener reference is expected.
 */
object EmptyClickListener {
    fun onClick(view: View) {
        // Intentionally does nothing
    }
}
