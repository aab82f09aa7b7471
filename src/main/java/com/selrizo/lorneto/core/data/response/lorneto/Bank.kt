/*
 * Holds one bank's details, and Parcelable lets it pass between Android components.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each field has a default: an empty string, or zero for is_popular.
 */
@Parcelize
data class Bank(
    val nama_bank: String = "",
    val kode_bank: String = "",
    val kode_secondary: String = "",
    val image_url: String = "",
    val is_popular: Int = 0
) : Parcelable
