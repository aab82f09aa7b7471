/*
 * Holds address and recent-address lists, both empty by default; @Parcelize generates the
 * Parcelable code so instances can travel in an Intent or Bundle.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataListAddrResponse(
    val list_address: List<ListAddressItem> = emptyList(),
    val recent_address: List<RecentAddressItem> = emptyList()
) : Parcelable
