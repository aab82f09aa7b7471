/*
 * Groups PesananAktifItem entries that share one idJenisLayanan value.
 */
package com.selrizo.lorneto.model.order

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem

data class OrderGroup(
    val idJenisLayanan: Int,
    val listPesanan: ArrayList<PesananAktifItem>
)
