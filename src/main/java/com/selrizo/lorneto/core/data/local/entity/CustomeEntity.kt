/*
 * Holds action and typeFrom strings, both defaulting to empty, and can be passed as either
 * Parcelable or Serializable.
 */
package com.selrizo.lorneto.core.data.local.entity

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomeEntity(
    val action: String = "",
    val typeFrom: String = ""
):Serializable,Parcelable
