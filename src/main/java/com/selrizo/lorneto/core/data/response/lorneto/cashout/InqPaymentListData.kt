/*
 * Holds a service name, a user id, bonus points and a list of PaymentListByGroup entries.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup

data class InqPaymentListData(
    val nama_layanan: String = "",
    val id_user: String = "0",
    val bonus_poin: String = "0",
    val payment_group: List<PaymentListByGroup> = arrayListOf()
)
