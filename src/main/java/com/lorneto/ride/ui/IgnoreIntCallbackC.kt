/*
 * Int callback that does nothing; it fills a checkIsIdLayanan slot.
 */
package com.lorneto.ride.ui

object IgnoreIntCallbackC : (Int) -> Unit {
    override fun invoke(p1: Int) {
        //ignore
    }

}
