package com.selrizo.lorneto.utils

/**
 * link_type of a created order: a payment page link or a QR code.
 */
enum class PaymentLinkType(val value: String) {
    LINK("link"),
    QR("qr")
}
