/*
 * Immutable restaurant record with its list of product ids, made Parcelable so it can travel in
 * Android Bundles and Intents.
 */
package com.selrizo.lorneto.core.data.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeObjResto(
    val namaResto: String = "",
    val idResto: String = "",
    val listIdProduk: List<CustomeIdProduk> = emptyList(),
    val fotoResto: String = ""
) : Parcelable
