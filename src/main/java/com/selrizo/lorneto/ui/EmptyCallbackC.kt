/*
 * Singleton no-argument callback whose invoke has no effect.
 */
package com.selrizo.lorneto.ui

object EmptyCallbackC : (() -> Unit) {
    override fun invoke() {
        // Do nothing
    }
}
