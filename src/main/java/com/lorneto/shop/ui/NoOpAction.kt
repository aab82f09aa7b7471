/*
 * Singleton no-argument function that does nothing when invoked, usable wherever an action is
 * required.
 */
package com.lorneto.shop.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
