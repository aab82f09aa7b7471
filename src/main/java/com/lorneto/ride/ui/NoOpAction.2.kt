package com.lorneto.ride.ui

/**
 * Shared action for when nothing should run. Invoking it has no effect.
 */
object NoOpAction : () -> Unit {
    override operator fun invoke() {
    }
}
