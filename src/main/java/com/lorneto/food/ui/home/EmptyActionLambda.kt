/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.lorneto.food.ui.home

object EmptyActionLambda : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
