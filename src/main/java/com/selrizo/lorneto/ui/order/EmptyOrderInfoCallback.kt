/*
 * Order-info handler that does nothing, for callers that need no response.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

object EmptyOrderInfoCallback : (InfoOrderMultirestoResponse) -> Unit {
    override fun invoke(it: InfoOrderMultirestoResponse) {
    }
}
