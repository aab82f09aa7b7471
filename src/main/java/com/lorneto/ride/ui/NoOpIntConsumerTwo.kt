/*
 * An Int callback that discards its argument and does nothing when invoked.
 */
package com.lorneto.ride.ui

object NoOpIntConsumerTwo : (Int) -> Unit {
    override fun invoke(id: Int) {
        // Do nothing.
    }
}
