package com.selrizo.lorneto.ui.home

/**
 * Holds no state, so one instance can serve any number of callers.
 */
class NoOpStringIntCallback {
    // Intentionally ignores its arguments.
    fun ignore(first: String, second: String, result: Int) {}
}
