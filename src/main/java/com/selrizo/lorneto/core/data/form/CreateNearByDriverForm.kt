/*
 * Data class of request values, all with defaults; reff_id_user_partner, latitude and longitude
 * are Strings that default to "0".
 */
package com.selrizo.lorneto.core.data.form

data class CreateNearByDriverForm(
    val primary_credential: BaseForm = BaseForm(),
    val reff_id_user_partner : String  = "0",
    val latitude : String = "0",
    val longitude : String = "0",
    val id_kota : Int = 0,
    val kategori_kendaraan : String = ""
)
