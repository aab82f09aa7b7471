/*
 * Holds order input as read-only fields that default to zero Ints, empty Strings and BaseForm().
 */
package com.selrizo.lorneto.core.data.form

data class CreateOrderForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = 0,
    val id_transaksi_nft: String = "",
    val id_promo: String = "",
    val cart: ArrayList<Int> = ArrayList(),
    val id_jenis_pembayaran: Int = 0,
    val uuid: String = "",
)
