/*
 * Parcelable wrapper for a list of MarketingCampaign entries, which defaults to an empty list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoCampaign(
    val list_campaign: List<MarketingCampaign> = arrayListOf()
) : Parcelable
