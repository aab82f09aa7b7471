/*
 * Groups the values for an address edit (credentials, ids, text fields and coordinates), each
 * given a default.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Both ids default to -1, while latitude and longitude are strings defaulting to "0.0".
 */
data class EditAddressForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = -1,
    val id_address: Int = -1,
    val title_address: String = "",
    val address: String = "",
    val note_address: String = "",
    val latitude: String = "0.0",
    val longitude: String = "0.0",
    val id_kota: Int = 0,
    val nama_kota: String = ""
)
