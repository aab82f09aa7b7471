/*
 * Holds one string constant per role: user, driver and merchant.
 */
package com.bm.aci.chat.core.constant

object AppendId {
    const val USER = "ojekUser"
    const val DRIVER = "ojekDriver"
    const val MERCHANT = "ojekMerchant"
}
