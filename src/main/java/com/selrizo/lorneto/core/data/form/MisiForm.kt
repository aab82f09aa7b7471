/*
 * Request with credential, uuid, app version and location; location defaults to empty here.
 */
package com.selrizo.lorneto.core.data.form

data class MisiForm(
    val primary_credential: BaseForm = BaseForm(),
    val uuid: String = "",
    val via:String = "ACI User",
    val version_name: String = "",
    val version_code: Int = 0,
    val location: String = "",
)
