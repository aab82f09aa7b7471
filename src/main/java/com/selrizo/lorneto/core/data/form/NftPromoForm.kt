/*
 * Bundles a credential with merchant, checkout and cart ids, paged by limit (default 50) and
 * offset.
 */
package com.selrizo.lorneto.core.data.form

data class NftPromoForm(
    val primary_credential: BaseForm= BaseForm() ,
    val merchant_id: List<Int> = listOf<Int>(),
    val id_checkout :Int = 0,
    val id_cart: List<Int> = listOf<Int>(),
    val id_jenis_layanan :Int = 0,
    val limit : Int = 50,
    val offset : Int = 0
)
