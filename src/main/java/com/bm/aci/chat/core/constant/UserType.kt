/*
 * Gives spaced, uppercase role labels for user, driver and merchant as strings.
 */
package com.bm.aci.chat.core.constant

object UserType {
    const val USER = "ACI USER"
    const val DRIVER = "ACI DRIVER"
    const val MERCHANT = "ACI MERCHANT"
}
