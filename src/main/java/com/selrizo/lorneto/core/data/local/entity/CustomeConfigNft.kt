/*
 * Holds one set of app configuration values as an immutable data class, with no behavior beyond
 * the generated equals, hashCode, copy and toString.
 */
package com.selrizo.lorneto.core.data.local.entity

/**
 * Every plain value is a String with a default: the four open flags and the bonus nominal default
 * to "0", the rank link has a non-empty default, and the rest are empty; each nested config object
 * has no default, so a caller must always supply all of them.
 */
data class CustomeConfigNft(
    val app_nominal_bonus_poin:String = "0",
    val app_nft_open:String = "0",
    val app_redeem_open:String = "0",
    val app_nft_generate_open:String = "0",
    val app_banner_open:String = "0",
    val app_nft_rank_link:String = "https://shop.example/",
    val app_banner_saldo_kaget:String = "",
    val meta_title_referral_link: String = "",
    val meta_description_referral_link: String = "",
    val app_banner_item:CustomeBannerItem,
    val app_nft_expired: CustomeNftFeeExpired,
    val app_nft_fee: CustomeNftFeeExpired,
    val app_nft_claimable: CustomeNftFeeExpired,
    val web_list_consumable_kode_promo:String = "",
    val app_price_info:String = "",
    val app_service_fee_info:String = "",
    val app_referral_fee_info:String = "",
    val app_max_fee:String = "",
    val app_min_buy:String = "",
    val app_referral_fee: CustomeNftFeeExpired,
    val app_eatline_fee: CustomeNftFeeExpired,
    val app_create_eatline_fee: CustomeNftFeeExpired,
    val app_share_ajak_teman: CustomeShareAjakTeman,
    val app_share_rank_saldo_kaget:String = "",
    val dialog_sticky_promo: CustomeNftFeeExpired,
    val dialog_sticky_promo_upline: CustomeNftFeeExpired,
    val refferal_link_share_method: CustomeNftLinkShareMethod,
    val refferal_link:CustomeNftFeeExpired,
    val app_deleted_cart :String = "",
    val app_general_share_caption :String = "",
)
