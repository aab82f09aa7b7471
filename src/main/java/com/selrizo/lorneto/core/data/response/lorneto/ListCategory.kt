/*
 * Parcelable data class for one category entry; all three fields have defaults.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListCategory(
	val id: Int = 0,
	val kategori_menu: String = "",
	val image_kategori_menu: String = ""
): Parcelable
