/*
 * Holds one list entry made of ids, a status, text fields and a nested DataOrderLangganan that
 * defaults to its no-argument instance. jam_buka is the only var, so it can be reassigned after
 * construction.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataSubsListTrip(
    val id: Int = 0,
    val id_user: Int = 0,
    val id_langganan: Int = 0,
    val status: Int = 0,
    val tanggal_rilis_pending: String = "",
    val jam_rilis_pending: String = "",
    var jam_buka: String = "",
    val orderLangganan: DataOrderLangganan = DataOrderLangganan()
)
