/*
 * Pairs an auto-redeem promo with a promo voucher, both defaulting to fresh instances.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataRedeem(
    val auto_redeem_promo: DataAutoRedeem = DataAutoRedeem(),
    val promo_voucher: DataPromoVoucher = DataPromoVoucher()
)
