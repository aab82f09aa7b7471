package com.selrizo.lorneto.utils

/**
 * status_bayar of an order.
 */
enum class PAYMENT_STATUS(val value: Int) {
    WAITING(0),
    SUCCESS(1)
}
