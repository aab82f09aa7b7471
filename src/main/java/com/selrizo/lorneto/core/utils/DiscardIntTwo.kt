/*
 * A function object whose invocation takes an Int and discards it.
 */
package com.selrizo.lorneto.core.utils

object DiscardIntTwo : (Int) -> Unit {
    override fun invoke(p1: Int) {
        discardInt(p1)
    }
    fun discardInt(index: Int) {}
}
