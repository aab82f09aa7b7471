/*
 * Another Int callback that ignores its argument and does nothing.
 */
package com.lorneto.ride.ui

val NoOpIntHandlerThree: (Int) -> Unit = { }
