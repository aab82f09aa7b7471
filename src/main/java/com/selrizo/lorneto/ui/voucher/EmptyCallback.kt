package com.selrizo.lorneto.ui.voucher

/**
 * Shared instance whose invoke does nothing, the same as NoOpAction.
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {
        // Empty callback, no operation
    }
}
