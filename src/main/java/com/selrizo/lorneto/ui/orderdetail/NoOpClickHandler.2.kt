package com.selrizo.lorneto.ui.orderdetail

import android.view.View

/**
 * Stateless shared listener for views whose clicks should do nothing.
 */
object NoOpClickHandler : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
