/*
 * Bundles a claim request: a credential plus promo, user, cart, shipping, checkout, service and
 * payment ids.
 */
package com.selrizo.lorneto.core.data.form

/**
 * Only cart may be null; every other field defaults to an empty credential or zero.
 */
data class NftClaimForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_promo: Int = 0,
    val id_user: Int = 0,
    val cart: List<Int>? = emptyList(),
    val id_ongkir : Int = 0,
    val id_checkout : Int = 0,
    val id_jenis_layanan: Int = 0,
    val id_jenis_pembayaran : Int = 0,
)
