/*
 * Carries one merchant's checkout data, including its cart lines and campaign info, as a
 * Parcelable that can be passed in Android Intents or Bundles.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and every field has a default.
 */
@Parcelize
data class DataPesananCheckout(
    val id_merchant: Int = 0,
    val nama_merchant: String = "",
    val alamat_merchant: String = "",
    val jarak: Int = 0,
    val is_open: Int = 0,
    val is_valid_distance: Int = 0,
    val is_jastip: Int = 0,
    val durasi: Int = 0,
    val cart: List<ListCheckoutCart> = arrayListOf(),
    val info_campaign: InfoCampaign = InfoCampaign()
): Parcelable
