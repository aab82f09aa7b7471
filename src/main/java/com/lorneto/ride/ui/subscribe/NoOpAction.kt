/*
 * A single shared no-argument action that does nothing when invoked.
 */
package com.lorneto.ride.ui.subscribe

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
