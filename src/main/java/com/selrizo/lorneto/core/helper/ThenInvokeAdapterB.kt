/*
 * Adapts a no-argument action to an Int callback; it ignores the Int and runs next.
 */
package com.selrizo.lorneto.core.helper

class ThenInvokeAdapterB(private val next: () -> Unit) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        next();
    }
}
