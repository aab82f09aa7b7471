/*
 * Carries a user's new address, with coordinates held as strings plus id_kota and nama_kota.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Unset id_user defaults to -1 and unset coordinates to "0.0".
 */
data class RegisterAddressForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = -1,
    val title_address: String = "",
    val address: String = "",
    val note_address: String = "",
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val id_kota: Int = 0,
    val nama_kota: String = ""
)
