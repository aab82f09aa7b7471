/*
 * Shared (String) -> Unit callback that ignores its argument and does nothing.
 */
package com.bm.aci.chat.core

// ── No-op string callback ───────

class NoOpStringConsumer private constructor() : (String) -> Unit {

    override fun invoke(it: String) = Unit;

    companion object {
        val instance = NoOpStringConsumer()
    }
}
