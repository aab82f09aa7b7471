/*
 * Bundles a claim object, availability and upgrade results, and an item list into one parcelable
 * value.
 */
package com.selrizo.lorneto.core.data.response.nft

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataNftClaimItem(
    val claim_nft: DataNftClaimObj,
    val is_available: DataIsAvailableItem,
    val is_upgrade: DataIsUpgrade,
    var list_nft: List<DataListNftItem> = ArrayList()
): Parcelable
