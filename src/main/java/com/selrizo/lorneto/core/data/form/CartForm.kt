/*
 * Carries one cart entry as an immutable value; only primary_credential and varian have defaults,
 * so every other field must be passed.
 */
package com.selrizo.lorneto.core.data.form

import kotlin.collections.emptyList

/**
 * The destination coordinates are kept as strings, not numbers.
 */
data class CartForm(
    val primary_credential: BaseForm= BaseForm(),
    val id_user: Int ,
    val id_merchant: Int ,
    val id_produk: Int ,
    val qty: Int ,
    val varian: List<Int>  = emptyList(),
    val catatan: String ,
    val latitude_destination: String ,
    val longitude_destination: String ,
    val id_nft: Int ,
)
