/*
 * Data holder combining a BaseForm credential with four integer ids, each zero by default.
 */
package com.selrizo.lorneto.core.data.form

data class SubscribeRegisterForm(
    val primary_credential : BaseForm = BaseForm(),
    val id_user: Int = 0,
    val id_tarif_langganan: Int = 0,
    val id_ongkir: Int = 0,
    val id_jenis_pembayaran: Int = 0,
)
