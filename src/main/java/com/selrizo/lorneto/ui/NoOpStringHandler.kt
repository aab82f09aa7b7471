package com.selrizo.lorneto.ui

/**
 * Discards every string; fits any parameter expecting a (String) -> Unit callback.
 */
object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally ignores the value
    }
}
