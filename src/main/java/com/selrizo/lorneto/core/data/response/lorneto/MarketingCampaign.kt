/*
 * Parcelable campaign entry with type, urutan, subject, description and image URL, each defaulted
 * so partial payloads still build.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketingCampaign(
    val tipe_info : String="",
    val urutan : Int=0,
    val subject : String = "",
    val deskripsi : String = "",
    val image_url : String = ""
) : Parcelable
