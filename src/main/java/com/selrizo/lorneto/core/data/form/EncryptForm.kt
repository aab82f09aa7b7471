/*
 * Carries credentials plus phone, order, amount and target values in one form with read-only,
 * defaulted properties.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Int fields default to 0 and String fields to empty strings.
 */
data class EncryptForm(
    val primary_credential: BaseForm = BaseForm(),
    val phone: String = "",
    val order_id: Int = 0,
    val amount: Int=0,
    val id_jenis_layanan: Int = 0,
    val no_hp_tujuan: String = "",
    val from_page: String  = "",
    val nama: String = "",
)
