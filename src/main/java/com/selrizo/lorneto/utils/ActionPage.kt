/*
 * Each banner target carries a fixed integer, running from 1 to 18 with no gaps and no repeats, so
 * a received number matches at most one constant by value.
 */
package com.selrizo.lorneto.utils

/**
 * Banner type: the page a banner opens.
 */
enum class ActionPage(val value: Int) {
    WEBVIEW_TYPE(1),
    RESTO_DETAIL(2),
    FOOD_SEARCH(3),
    RESTO_BY_NEAR(4),
    RESTO_BY_POPULAR(5),
    RESTO_BY_WISHLIST(6),
    RESTO_BY_CATEGORY(7),
    FOOD_LANDING(8),
    RESTO_SHOP(9),
    HEALTH(10),
    RESTO_PROMO(11),
    RESTO_RATING(12),
    RESTO_SEMURAH(13),
    RIDE_LANDING(14),
    CAR_LANDING(15),
    KURIR_LANDING(16),
    SPEEDCASH_TYPE(17),
    NFT_TYPE(18)
}
