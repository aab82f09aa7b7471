/*
 * Carries a product's id, name and photo as a Parcelable value, defaulting to 0 and empty strings.
 */
package com.selrizo.lorneto.core.data.local.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeIdProduk(
    val idProduk:Int = 0,
    val namaProduk:String = "",
    val fotoProduk:String = ""
):Parcelable
