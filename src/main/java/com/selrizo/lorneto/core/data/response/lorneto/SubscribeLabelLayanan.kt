/*
 * Holds four text fields and an integer urutan, all defaulting to empty or zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SubscribeLabelLayanan(
    val nama_label: String = "",
    val keterangan: String = "",
    val icon: String = "",
    val type: String = "",
    val urutan: Int = 0,
)
