/*
 * Holds the same fields as KategoriMenu, and @Parcelize makes it Parcelable for Bundles.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KategoriProdukItem(
    val kategori_menu: String = "",
    val id_kategori_menu: Int = 0,
): Parcelable
