/*
 * A timer task that emits a running count into a producer channel on each run.
 */
package com.selrizo.lorneto.core.utils

import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

class TickTask(
    private val scope: ProducerScope<Int>,
    private val counter: Ref.IntRef
) : TimerTask() {
    override fun run() {
        // The current count is sent without suspending, and any exception is ignored.
        try { scope.trySend(counter.element) } catch (e: Exception) {}
        // The count advances even when the send fails, so the first run sends 0 and leaves the
        // counter at 1, and the next run sends 1.
        counter.element += 1
    }
}
