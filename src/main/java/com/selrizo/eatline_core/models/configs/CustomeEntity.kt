/*
 * Two-String record, Parcelable through @Parcelize and also Serializable, with both fields
 * defaulting to empty.
 */
package com.selrizo.eatline_core.models.configs

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeEntity(
    val action: String = "",
    val typeFrom: String = ""
) : Serializable, Parcelable
