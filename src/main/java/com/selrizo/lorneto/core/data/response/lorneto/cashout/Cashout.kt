/*
 * Holds a cashout's destination account, name, bank and amounts as strings; Parcelize generates
 * Parcelable so it can pass through Intents.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cashout (
    val rek_tujuan : String  = "",
    val nama_tujuan : String = "",
    val nama_bank : String = "",
    val total : String = "",
    val nominal : String = "",
    val nominal_admin : String = ""
) : Parcelable
