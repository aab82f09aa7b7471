/*
 * Singleton no-argument callback that returns immediately when invoked.
 */
package com.selrizo.lorneto.ui

object EmptyCallbackB : () -> Unit {
    override fun invoke() {}
}
