/*
 * Groups a resto's name, id, photo and CustomeIdProduk list; Parcelize can handle the list because
 * each element is also Parcelable.
 */
package com.selrizo.eatline_core.models.configs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeObjResto(
    val namaResto : String = "",
    val idResto : String = "",
    val listIdProduk : List<CustomeIdProduk> = emptyList(),
    val fotoResto : String = "",
) : Parcelable
