/*
 * A (View)->Unit click callback that ignores every click.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.view.View

object NoOpClickHandler : (View)->Unit{

    override fun invoke(p1: View) {
        handleClick(p1)
    }

    fun handleClick(v: View){}
}
