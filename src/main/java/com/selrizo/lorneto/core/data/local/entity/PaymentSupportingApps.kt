/*
 * Wraps one icon string for a single supporting app entry.
 */
package com.selrizo.lorneto.core.data.local.entity

data class PaymentSupportingApps(
    val icon: String
)
