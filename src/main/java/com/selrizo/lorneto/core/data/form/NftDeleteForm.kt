/*
 * Bundles a deletion request: a credential, a transaction id, a non-null cart id list, and
 * service, shipping and checkout ids.
 */
package com.selrizo.lorneto.core.data.form

data class NftDeleteForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_transaksi : Int = 0,
    val cart: List<Int> = emptyList(),
    val id_jenis_layanan: Int = 0,
    val id_ongkir : Int = 0,
    val id_checkout : Int = 0,
)
