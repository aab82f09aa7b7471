/*
 * Pairs the nama_origin and tujuan strings with a mutable DataSubsListTrip list, all empty by
 * default.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubscribeListTripItem(
    val nama_origin: String = "",
    val tujuan: String = "",
    val list_trip: MutableList<DataSubsListTrip> = mutableListOf(),
)
