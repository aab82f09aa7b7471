/*
 * Singleton no-argument callback that performs no action on invoke.
 */
package com.selrizo.lorneto.ui

object EmptyReceiverCallback : () -> Unit {
    override fun invoke() {}
}
