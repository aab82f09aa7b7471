/*
 * Data class holding one request's values, with a default for every property so it can be built
 * with no arguments; id_ongkir is a MutableList that can be changed in place.
 */
package com.selrizo.lorneto.core.data.form

data class ClaimCodePromoForm(
    val primary_credential: BaseForm = BaseForm(),
    val cart : List<Int> = emptyList(),
    val id_checkout : Int = 0,
    val id_jenis_layanan  : Int = 0,
    val id_jenis_pembayaran : Int = 0,
    val id_ongkir : MutableList<Int> = mutableListOf(),
    val id_user: Int = 0,
    val id_promo : Int = 0,
)
