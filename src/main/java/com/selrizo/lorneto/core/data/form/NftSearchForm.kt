/*
 * Groups credential, token, user, cart and checkout fields; id_checkout has no default, so every
 * caller must supply it.
 */
package com.selrizo.lorneto.core.data.form

data class NftSearchForm(
    val primary_credential: BaseForm= BaseForm() ,
    val token :String = "",
    val id_user :String = "0",
    val cart : List<Int> = listOf<Int>(),
    val id_ongkir :Int = 0,
    val id_checkout :Int ,
    val id_jenis_layanan :Int = 0,
    val id_jenis_pembayaran :Int = 0,
)
