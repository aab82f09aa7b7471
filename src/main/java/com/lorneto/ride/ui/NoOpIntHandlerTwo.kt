/*
 * A further no-op Int callback for handler parameters needing one.
 */
package com.lorneto.ride.ui

val NoOpIntHandlerTwo: (Int) -> Unit = { }
