/*
 * An Int callback that ignores its argument and does nothing when invoked.
 */
package com.selrizo.lorneto.ui.order

internal object NoOpIntConsumerOne : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
