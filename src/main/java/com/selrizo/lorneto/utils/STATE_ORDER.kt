/*
 * Holds order status codes as data-class defaults, read through an instance such as
 * STATE_ORDER().SUCCESS.
 */
package com.selrizo.lorneto.utils

/**
 * Codes 00 to 07 are not in numeric order here, and the X-prefixed codes cover driver-not-found,
 * cancellation and payment failure.
 */
data class STATE_ORDER(
    val SUCCESS : String = "00",
    val ON_PROGRESS : String = "02",
    val ON_GOING : String = "01",
    val ON_DELIVERY : String = "03",
    val ON_WAITING_PAYMENT : String = "04",
    val ON_PAYMENT_PROCESSING : String = "06",
    val ON_WAITING_ACCEPT_MERCHANT : String = "07",
    val ON_SEARCH_DRIVER : String = "05",
    val DRIVER_NOT_FOUND : String = "X1",
    val CANCEL_BY_DRIVER : String = "X2",
    val CANCEL_BY_USER : String = "X3",
    val PAYMENT_FAILED_OR_EXPIRED : String = "X4",
    val ALL_STATE : String = "ALL"
)
