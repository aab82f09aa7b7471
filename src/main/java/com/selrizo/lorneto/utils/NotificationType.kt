package com.selrizo.lorneto.utils

/**
 * Push and inbox notification types. Shares one number space with NotificationSocialType.
 */
enum class NotificationType(val value: Int) {
    INFO(1),
    PROMO(2),
    MAINTENANCE(3),
    CASHOUT(4),
    PAYMENT(5),
    CASHBACK_REFUND(6),
    NFT(7),
    NFT_LOGIN(8),
    PROMO_RESTO(9),
    WEBVIEW(10),
    HOME(11),
    EATLINE(12),
    CART(13),
    ORDER_STATUS(14)
}
