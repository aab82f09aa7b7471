package com.selrizo.lorneto.ui.voucher

/**
 * No-argument action that does nothing, for callers that require a callback.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
