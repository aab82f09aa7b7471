/*
 * Holds three integer fields, each defaulting to zero when left out of the constructor.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataDetailKomisiDriver(
    val id_setting_fee_driver: Int = 0,
    val radius_dispatch : Int = 0,
    val komisi_driver: Int = 0,
)
