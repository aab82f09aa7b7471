/*
 * Carries credentials, paging values, id_user and a location string that defaults to "0,0".
 */
package com.selrizo.lorneto.core.data.form

data class ListProvinceForm(
    val primary_credential: BaseForm = BaseForm(),
    val offset: Int = 0,
    val id_user: Int = 0,
    val limit: Int = 0,
    val location: String = "0,0",
)
