/*
 * A single shared zero-argument function object that does nothing when invoked.
 */
package com.selrizo.lorneto.core.helper

object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
