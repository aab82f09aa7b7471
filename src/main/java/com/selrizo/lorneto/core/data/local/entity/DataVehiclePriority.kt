/*
 * Pairs a service id and a RideCekOngkir result with flags; only is_selected can change after
 * construction.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir

data class DataVehiclePriority(
    val id_layanan: Int = 0,
    val is_enable: Boolean = false,
    var is_selected: Boolean = false,
    val data_ongkir: RideCekOngkir = RideCekOngkir()
)
