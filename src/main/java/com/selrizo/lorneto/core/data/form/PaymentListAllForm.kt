/*
 * Payment-list request: credentials plus partner reference and city, all defaulted to empty or
 * zero.
 */
package com.selrizo.lorneto.core.data.form

data class PaymentListAllForm(
    val primary_credential : BaseForm = BaseForm(),
    val reff_id_user_partner : String = "",
    val id_kota : Int = 0,
    val nama_kota : String = ""
)
