/*
 * Holds a code, NFT and owner ids, owner details and a joined count, all defaulting to empty or
 * zero.
 */
package com.selrizo.lorneto.core.data.response.nft

data class StickyPromoSearch(
    val code: String = "",
    val id_nft: Int = 0,
    val id_user_nft: Int = 0,
    val owner_name: String = "",
    val owner_email: String = "",
    val owner_photo: String = "",
    val owner_username: String = "",
    val total_joined: Int = 0
)
