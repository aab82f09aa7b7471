/*
 * Holds a user's point balance, with every field defaulting to empty or zero.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class SaldoPoin(
        val phone: String = "",
        val email: String = "",
        val poin: String = "",
        val bonus_poin: String = "",
        val total_point: String = "",
        val is_redeem: Int =0
)
