/*
 * Holds the device, user, paging and filter values of one saldo history request.
 */
package com.selrizo.lorneto.core.data.form

/**
 * limit defaults to 10 and offset to 0; every other field defaults to zero or an empty string.
 */
data class SaldoHistoryForm(
    val via: String = "",
    val version_code: Int = 0,
    val version_name: String = "",
    val uuid: String = "",
    val id_user: Int = 0,
    val limit: Int = 10,
    val offset: Int = 0,
    val start_date: String = "",
    val end_date: String = "",
    val filter: String = ""
)
