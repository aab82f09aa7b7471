/*
 * Carries one merchant review record; every field has a default, so an instance can be built with
 * no arguments.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so this can be passed between Android components.
 */
@Parcelize
data class DataRateMerchantItem(
    val id_ulasan: Int = 0,
    val id_user_merchant: String = "",
    val order_id: String = "",
    val id_merchant: String = "",
    val username: String = "",
    val photo: String = "",
    val nama_merchant: String = "",
    val alamat_merchant: String = "",
    val longitude: Double = 0.0,
    val latitude: Double = 0.0
) : Parcelable
