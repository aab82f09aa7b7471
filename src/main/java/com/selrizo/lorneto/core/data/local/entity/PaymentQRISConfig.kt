/*
 * Holds QRIS payment settings; every field defaults to an empty string or list, so any argument
 * may be omitted.
 */
package com.selrizo.lorneto.core.data.local.entity

data class PaymentQRISConfig(
    val merchant_name: String=  "",
    val how_to_pay: List<String> = emptyList<String>(),
    val illustration_image: String = "",
    val paylater_info: List<PaylaterInfo> = emptyList<PaylaterInfo>(),
    val supporting_apps: List<PaymentSupportingApps> = emptyList<PaymentSupportingApps>()
)
