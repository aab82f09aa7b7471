/*
 * Groups an NFT search's availability and upgrade data with a mutable list of NFT items.
 */
package com.selrizo.lorneto.core.data.response.nft

data class DataNftSearchItem(
    val is_available: DataIsAvailableItem,
    val is_upgrade: DataIsUpgrade,
    var list_nft: MutableList<DataListNftItem> = mutableListOf()
)
