/*
 * Parcelable data class whose fields all have defaults, so it can be built without arguments and
 * passed through an Android Bundle.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListEditVarian(
    val id_cart: Int = 0,
    val id_produk: Int = 0,
    val nama_produk: String = "",
    val harga_publish_produk: String = "",
    var qty: Int = 0,
    val summary_varian: List<ListSummaryVarian> = arrayListOf(),
    val sub_total: Int = 0,
    val catatan: String = "",
) : Parcelable
