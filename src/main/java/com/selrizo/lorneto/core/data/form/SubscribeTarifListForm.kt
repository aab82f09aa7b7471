/*
 * Bundles a BaseForm credential with five Int fields, each defaulting to zero.
 */
package com.selrizo.lorneto.core.data.form

data class SubscribeTarifListForm (
    val primary_credential: BaseForm = BaseForm(),
    val reff_id_user_partner:Int=0,
    val id_ongkir:Int=0,
    val limit:Int=0,
    val offset:Int=0,
    val id_jenis_layanan:Int=0,
)
