/*
 * Int callback that does nothing; fills a required handler slot.
 */
package com.lorneto.ride.ui

val NoOpIntHandler: (Int) -> Unit = { }
