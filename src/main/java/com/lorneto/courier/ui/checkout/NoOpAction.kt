/*
 * Shared action that does nothing, for places needing a no-argument callback.
 */
package com.lorneto.courier.ui.checkout

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
