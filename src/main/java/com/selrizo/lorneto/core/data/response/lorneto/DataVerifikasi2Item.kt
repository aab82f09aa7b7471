/*
 * Holds an Int status and a string beside a list of DataTipeDiskon records, all defaulting to
 * empty or zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataVerifikasi2Item(
    val status_verifikasi: Int = 0,
    val data_verifikasi: String = "",
    val data_perubahan: List<DataTipeDiskon> = listOf()
)
