package com.selrizo.lorneto.utils

/**
 * rc values of the SpeedCash user check.
 */
data class ResponseCode(
    val user_not_available: Int = 404
)
