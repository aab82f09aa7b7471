/*
 * A shared no-op handler for any parameter typed (View) -> Unit.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.view.View

object EmptyClickListener : (View) -> Unit {

    fun onClick(it: View) {
        // Do nothing
    }

    override fun invoke(p1: View) {
        onClick(p1)
    }
}
