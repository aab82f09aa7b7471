/*
 * Numbers five sender-to-receiver directions, one through five, as integer constants.
 */
package com.bm.aci.chat.core.constant

object Target {
    const val USER_TO_DRIVER = 1
    const val DRIVER_TO_USER = 2
    const val DRIVER_TO_MERCHANT = 3
    const val MERCHANT_TO_DRIVER = 4
    const val USER_TO_USER = 5
}
