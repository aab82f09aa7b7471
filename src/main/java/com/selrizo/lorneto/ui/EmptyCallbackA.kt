/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.selrizo.lorneto.ui

object EmptyCallbackA : (() -> Unit) {
    override fun invoke() {
        // Do nothing
    }
}
