/*
 * Holds courier order input as read-only fields, each with a default, so CreateOrderCourierForm()
 * gives BaseForm(), zero ids and an empty nama_kota.
 */
package com.selrizo.lorneto.core.data.form

data class CreateOrderCourierForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_jenis_pembayaran: Int = 0,
    val id_jenis_layanan: Int = 0,
    val reff_id_user_partner: Int = 0,
    val id_kota: Int = 0,
    val id_ongkos_kirim: Int = 0,
    val id_promo: Int = 0,
    val nama_kota: String = ""
)
