package com.selrizo.lorneto.core.utils

import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

class DebouncedTextAction(
    private val delayMillis: Long,
    private val ref: Ref.ObjectRef<String>,
    private val text: String,
    private val action: (String) -> Unit
) {
    /**
     * Callers must write text into ref beforehand; any later write to ref turns this call into a
     * no-op.
     */
    suspend fun invokeSuspend() {
        delay(delayMillis)
        // Only act if the text did not change while waiting
        if (ref.element == text) {
            action(text)
        }
    }

}
