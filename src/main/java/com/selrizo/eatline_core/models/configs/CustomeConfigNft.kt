/*
 * Holds a flat set of app settings as one immutable value, with switches and texts kept as strings
 * and the nested groups built from a few shared types.
 */
package com.selrizo.eatline_core.models.configs

/**
 * The three *_open fields default to "0" and most other text fields to an empty string, but no
 * nested field has a default, so each must be passed on construction.
 */
data class CustomeConfigNft (
    val app_nft_open: String = "0" ,
    val app_nft_generate_open: String = "0" ,
    val app_banner_open: String = "0" ,
    val app_nft_rank_link: String = "https://rank.example/" ,
    val app_banner_saldo_kaget: String = "" ,
    val app_banner_item: CustomeBannerItem ,
    val app_nft_expired: CustomeNftFeeExpired,
    val app_nft_fee: CustomeNftFeeExpired,
    val app_nft_claimable: CustomeNftFeeExpired,
    val web_list_consumable_kode_promo: String = "" ,
    val app_price_info: String = "" ,
    val app_service_fee_info: String = "" ,
    val app_referral_fee_info: String = "" ,
    val app_max_fee: String = "" ,
    val app_min_buy: String = "" ,
    val app_referral_fee: CustomeNftFeeExpired,
    val app_eatline_fee: CustomeNftFeeExpired,
    val app_create_eatline_fee:CustomeNftFeeExpired,
    val app_share_ajak_teman:CustomeShareAjakTeman,
    val app_share_rank_saldo_kaget: String = "" ,
    val dialog_sticky_promo:CustomeNftFeeExpired,
    val dialog_sticky_promo_upline: CustomeNftFeeExpired,
)
