/*
 * Mostly mutable payment-method record: its is_ flags are strings that default to "0", Boolean
 * flags track selection, and plan_payment holds its plans.
 */
package com.selrizo.lorneto.core.data.local.entity

import com.selrizo.lorneto.core.data.response.lorneto.cashout.PlanPayment

/**
 * Every property has a default, so a no-argument construction gives a selectable, unchecked, first
 * entry with status_active 1; only plan_payment and status_active cannot be reassigned.
 */
data class CustomePaymentEntity(
    var name: String = "",
    var desc: String = "",
    var app_name: String = "",
    var image: String = "",
    var is_active: String = "0",
    var is_open: String = "0",
    var value: Int = 0,
    var is_inbrowser: String = "0",
    var is_cash: String = "0",
    var is_poin: String = "0",
    var is_new: String = "0",
    var package_app: String = "",
    var deeplink_inapp: String = "",
    var is_selectable: Boolean = true,
    var is_checked: Boolean = false,
    var is_first: Boolean = true,
    val plan_payment: List<PlanPayment> = ArrayList(),
    val status_active : Int = 1
)
