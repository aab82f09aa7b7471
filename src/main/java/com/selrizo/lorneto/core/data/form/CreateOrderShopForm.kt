/*
 * Holds order input as read-only fields that default to zero Ints, an empty uuid and BaseForm().
 */
package com.selrizo.lorneto.core.data.form

data class CreateOrderShopForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_jenis_pembayaran: Int = 0,
    val id_checkout: Int = 0,
    val id_user: Int = 0,
    val uuid: String = "",
)
