/*
 * Paging request for one province, with offset, limit, user id and a location defaulting to "0,0".
 */
package com.selrizo.lorneto.core.data.form

data class ListRegencyForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_provinsi: Int = 0,
    val offset: Int = 0,
    val id_user: Int = 0,
    val limit: Int = 0,
    val location: String = "0,0"
)
