/*
 * Holds a BaseForm credential with partner, service and city fields, all immutable.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Two ids are strings defaulting to "0", while the Int ids default to 0.
 */
data class InquiryPaymentListForm(
    val primary_credential: BaseForm = BaseForm(),
    val reff_id_user_partner: String = "0",
    val id_ongkir: String = "0",
    val id_jenis_layanan: Int = 0,
    val id_kota: Int = 0,
    val nama_kota: String = "",
)
