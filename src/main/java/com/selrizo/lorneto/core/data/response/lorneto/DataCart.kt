/*
 * Groups one merchant's details with its cart and NFT lists, plus mutable flags for selection,
 * expansion and Int status values.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * The Int flags default to 1, 1 and 0; since copy() is shallow, a copied DataCart shares the same
 * mutable lists.
 */
data class DataCart(
    val id_merchant: Int = 0,
    val nama_merchant: String = "",
    val alamat_merchant: String = "",
    val lokasi_merchant: String = "",
    var is_operasional: Int = 1,
    var is_valid_distance: Int = 1,
    var is_jastip: Int = 0,
    var isSelected: Boolean = false,
    var isExpanded: Boolean = false,
    var nft: MutableList<ListIdNft> = mutableListOf(),
    var cart: MutableList<ListCart> = mutableListOf(),
    val info_campaign: InfoCampaign = InfoCampaign(),
)
