package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse

/**
 * Holds no state, so one shared instance serves every caller; the loaded info is discarded.
 */
object OrderInfoCallback : (InfoOrderMultirestoResponse) -> Unit {
    override fun invoke(info: InfoOrderMultirestoResponse) {
        // Nothing to do with the loaded order info here
    }
}
