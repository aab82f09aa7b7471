/*
 * Holds one merchant listing entry as a data class whose every property has a default, so an
 * instance can be built with no arguments and passed between Android components as a Parcelable.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListProductItem(
    val jam_tutup : String = "",

    val is_open : Int = 0,

    val jarak : Int = 0,

    val id_merchant : Int = 0,

    val kategori_menu : List<KategoriProdukItem> = listOf(),

    val rating :String = "0",

    val count_reviews: String = "0",

    val list_promo : List<String> = listOf(),

    val list_produk_promo : List<ProdukDetailResto> = listOf(),

    val is_available: Int = 0,

    val jam_buka : String = "",

    val status_promo : Int = 0,

    val image_resto: String = "",

    val lokasi: String = "",

    val nama_merchant: String = "",

    val alamat_merchant: String = "",

    val jumlah_produk_promo : Int = 0,

    val username: String = "",

    val nama_kota: String = "",

    var is_jastip: Int = 0,

    var is_location_origin: Boolean = false,

    val info_campaign: InfoCampaign = InfoCampaign()
) : Parcelable
