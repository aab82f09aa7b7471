/*
 * A no-argument function object that cancels the given Timer when invoked.
 */
package com.selrizo.lorneto.core.utils

import java.util.Timer

class TimerCancelAction(
    private val timer: Timer
) : () -> Unit {
    override fun invoke() { timer.cancel() }
}
