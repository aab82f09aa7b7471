package com.selrizo.lorneto.utils

/**
 * Payment ids (id_jenis_pembayaran). The constant name is shown as the payment title.
 */
enum class PaymentType(val value: Int) {
    CASH(1),
    SPEEDCASH(2),
    VIUCASH(3),
    DANA(4),
    QRISTTM(5),
    GopayLater(6),
    SPayLater(7),
    Kredivo(8)
}
