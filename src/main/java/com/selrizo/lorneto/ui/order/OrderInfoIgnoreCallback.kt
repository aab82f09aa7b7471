/*
 * No-op callback for order-info responses whose result needs no handling.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

object OrderInfoIgnoreCallback : (InfoOrderMultirestoResponse) -> Unit {
    override fun invoke(response: InfoOrderMultirestoResponse) {
    }
}
