/*
 * Holds an id, a name, two trip counts and a grand total kept as text, defaulting to "0".
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class OrderSubsPendingItem(
    val id_langganan: Int = 0,
    val nama_trip: String = "",
    val grand_total: String = "0",
    val total_trip: Int = 0,
    val sisa_trip: Int = 0,
)
