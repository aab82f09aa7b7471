/*
 * No-op Int callback, handed to checkIsIdLayanan as an argument.
 */
package com.lorneto.ride.ui

object IgnoreIntCallbackF : (Int) -> Unit {
    override fun invoke(p1: Int) {
        //ignore
    }
}
