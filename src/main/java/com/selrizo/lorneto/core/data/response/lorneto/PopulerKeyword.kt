/*
 * Pairs a keyword with a list of Int ids, made Parcelable by Parcelize.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopulerKeyword(

    val id_kota: List<Int> = arrayListOf(),

    val keyword: String = ""

): Parcelable
