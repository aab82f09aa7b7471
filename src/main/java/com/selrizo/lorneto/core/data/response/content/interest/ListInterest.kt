/*
 * One parcelable interest with id, name and icon; only icon is reassignable.
 */
package com.selrizo.lorneto.core.data.response.content.interest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListInterest(
    val id: Int = 0,
    val name: String = "",
    var icon: String = ""
) : Parcelable
