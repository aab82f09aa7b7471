/*
 * Shared singleton callback that does nothing when invoked, for optional actions.
 */
package com.selrizo.lorneto.ui.saldo

object  NoOpClickListener : () -> Unit {
    override fun invoke() { /* no-op */ }
}
