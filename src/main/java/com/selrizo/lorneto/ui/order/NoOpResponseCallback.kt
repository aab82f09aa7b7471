/*
 * Supplies a callback for InfoOrderMultirestoResponse results that accepts the response and does
 * nothing with it.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

object NoOpResponseCallback : (InfoOrderMultirestoResponse) -> Unit {
    override fun invoke(response: InfoOrderMultirestoResponse) {
        ignoreResponse(response)
    }

    private fun ignoreResponse(response: InfoOrderMultirestoResponse) {
    }
}
