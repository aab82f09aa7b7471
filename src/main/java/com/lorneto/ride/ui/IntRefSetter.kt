/*
 * Ignores its Int argument and writes the fixed target into the shared IntRef.
 */
package com.lorneto.ride.ui

import kotlin.jvm.internal.Ref

class IntRefSetter(private val ref: Ref.IntRef, private val target: Int) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        ref.element = target
    }
}
