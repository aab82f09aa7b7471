package com.lorneto.ride.ui

/**
 * Shared action that does nothing, for places that need a no-argument callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
