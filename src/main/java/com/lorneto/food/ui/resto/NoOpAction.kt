/*
 * A shared do-nothing action for places that need a () -> Unit.
 */
package com.lorneto.food.ui.resto

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
