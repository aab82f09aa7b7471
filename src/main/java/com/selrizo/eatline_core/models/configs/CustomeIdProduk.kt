/*
 * Describes a product by id, name and photo string; it is Parcelable so CustomeObjResto can parcel
 * its list of these.
 */
package com.selrizo.eatline_core.models.configs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeIdProduk(
    val idProduk : Int = 0,
    val namaProduk : String = "",
    val fotoProduk : String = "",
) : Parcelable
