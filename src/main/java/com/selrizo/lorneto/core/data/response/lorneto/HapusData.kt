/*
 * Carries one message, empty by default, and is made Parcelable by the parcelize plugin.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HapusData(
    val message: String = ""
) : Parcelable
