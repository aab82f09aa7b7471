package com.selrizo.lorneto.ui.orderdetail

import android.view.View

// Aksi klik yang tidak melakukan apa-apa.
object NoOpViewHandler : (View) -> Unit {
    /**
     * Deliberately empty; invoking it has no effect.
     */
    override fun invoke(view: View) {}
}
