/*
 * Holds a payment plan's down payment, installment, interest rate, total, recurrence and
 * description.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class PlanPayment(
    val downpayment_amount: Int = 0,
    val installment_amount: Double = 0.0,
    val interest_rate: Double = 0.0,
    val total_amount: Double = 0.0,
    val interval: String = "",
    val interval_count: Int = 0,
    val total_recurrence: Int = 0,
    val description: String = ""
)
