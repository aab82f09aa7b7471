/*
 * Pairs a state_order string with a mutable list of PesananAktifItem response items.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem

data class HeadOrderActive (
    val state_order: String = "",
    val pesanan_aktif: MutableList<PesananAktifItem> = mutableListOf()
)
