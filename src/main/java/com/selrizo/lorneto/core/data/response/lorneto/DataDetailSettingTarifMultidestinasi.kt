/*
 * Holds tariff settings; tarif_extend and tarif_perkm are strings, the rest are integers.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataDetailSettingTarifMultidestinasi(
    val jarak_extend: Int = 0,
    val tarif_extend: String = "0",
    val tarif_perkm: String = "0",
    val tarif_minimal: Int = 0,
    val id: Int = 0,
    val jarak_minimal: Int = 0
)
