/*
 * Immutable holder of a user id, uuid, via label and app version fields, each with a default
 * value.
 */
package com.selrizo.lorneto.core.data.form

data class SaldoUpdateForm(
    val uuid: String = "",
    val via: String = "Demo User",
    val version_name: String = "",
    val version_code: Int = 0,
    val id_user: Int = 0
)
