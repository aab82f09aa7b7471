/*
 * Parcelable category entry; @Parcelize generates the serialization, and only id and isChecked can
 * change.
 */
package com.selrizo.content_creator.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryType(
    val number: Int = 0,
    var id: Int = 0,
    val image: String = "",
    val name: String = "",
    var isChecked: Boolean = false
) : Parcelable
