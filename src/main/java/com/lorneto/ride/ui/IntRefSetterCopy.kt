/*
 * Each call ignores its argument and stores target into the shared ref.
 */
package com.lorneto.ride.ui

import kotlin.jvm.internal.Ref

class IntRefSetterCopy(
    private val ref: Ref.IntRef,
    private val target: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        ref.element = target
    }
}
