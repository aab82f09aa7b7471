package com.selrizo.lorneto.utils

/**
 * States that pick the Lottie animation in stateTransactionLottie.
 */
enum class Transaction(val value: Int) {
    DRIVER_SEARCH(1),
    SPLASH_ORDER(2),
    DRIVER_CANCEL(3),
    DRIVER_NOT_FOUND(4),
    WAITING_PAYMENT(5),
    NFT_SEARCH(6),
    SCANNER_QRCODE(7),
    ORDER_SUCCESS(8),
    TIP_DRIVER(9)
}
