/*
 * Holds order input as read-only fields, where id_ongkir is an Int list that defaults to a new
 * empty ArrayList.
 */
package com.selrizo.lorneto.core.data.form

data class CreateOrderRideHailingForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_ongkir: ArrayList<Int> = ArrayList(),
    val id_jenis_pembayaran: Int = 0,
    val id_user: Int = 0,
    val uuid: String = "",
    val mode_order: Int = 0
)
