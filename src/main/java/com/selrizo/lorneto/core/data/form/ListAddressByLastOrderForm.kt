/*
 * Carries limit and offset paging plus BaseForm credentials; only offset and id_jenis_layanan are
 * mutable.
 */
package com.selrizo.lorneto.core.data.form

data class ListAddressByLastOrderForm(
    val id_user: Int = 0,
    val limit: Int = 0,
    var offset: Int = 0,
    var id_jenis_layanan: Int = 0,
    val primary_credential: BaseForm = BaseForm()
)
