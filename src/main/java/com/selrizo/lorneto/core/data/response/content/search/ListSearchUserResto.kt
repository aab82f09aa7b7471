/*
 * Holds one search result entry whose every field has a default, so an instance can be built with
 * any field left unset.
 */
package com.selrizo.lorneto.core.data.response.content.search

import com.selrizo.lorneto.core.data.response.lorneto.InfoCampaign

/**
 * Flags such as verified and is_open are Int rather than Boolean, rating and count_reviews are
 * strings defaulting to "0", and only jam_buka and jam_tutup accept null.
 */
data class ListSearchUserResto(
    val id_user: Int = 0,
    val id_merchant: Int = 0,
    val username: String = "",
    val nama: String = "",
    val photo: String = "",
    val location: String = "",
    val address: String = "",
    val menu_category: String = "",
    val verified: Int = 0,
    val rating: String = "0",
    val count_reviews: String = "0",
    val jarak: Int = 0,
    val is_jastip: Int = 0,
    val status_promo: Int = 0,
    val is_available: Int = 0,
    val jam_buka: String? = "00:00:00",
    val jam_tutup: String? = "00:00:00",
    val is_open: Int = 0,
    val info_campaign: InfoCampaign = InfoCampaign()
)
