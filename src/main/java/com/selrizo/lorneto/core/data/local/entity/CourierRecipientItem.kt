/*
 * Pairs a text value that can be reassigned with a read-only is_others flag, both defaulted.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CourierRecipientItem(
    var value : String = "",
    val is_others : Boolean =false,
)
