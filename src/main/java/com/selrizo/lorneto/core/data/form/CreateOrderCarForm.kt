/*
 * Data class of request values, all with defaults; id_ongkir is an ArrayList, so its contents can
 * be changed after construction.
 */
package com.selrizo.lorneto.core.data.form

data class CreateOrderCarForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_ongkir: ArrayList<Int> = arrayListOf(),
    val id_jenis_pembayaran: Int = 0,
    val id_user : Int = 0,
    val uuid : String = "",
    val mode_order : Int = 0
)
