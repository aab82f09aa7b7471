/*
 * Bundles a default BaseForm with two mutable Int ids and a String that defaults to "0".
 */
package com.selrizo.lorneto.core.data.form

data class HapusPesananAktifForm(
    val primary_credential: BaseForm = BaseForm(),
    var order_id: Int = 0,
    var id_alasan: Int = 0,
    var deskripsi_alasan: String = "0"
)
