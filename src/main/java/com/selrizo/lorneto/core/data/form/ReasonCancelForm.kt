/*
 * Pairs a BaseForm credential with a mutable id_jenis_layanan and a filter_list string.
 */
package com.selrizo.lorneto.core.data.form

data class ReasonCancelForm(
    val primary_credential: BaseForm = BaseForm(),
    var id_jenis_layanan: Int = 0,
    val filter_list: String = "",
)
