/*
 * Immutable pair of two strings, both defaulting to empty, for a ride order's detail.
 */
package com.selrizo.lorneto.core.data.form

data class CheckoutRideDetailOrder(
    val nama : String = "",
    val no_hp : String = ""
)
