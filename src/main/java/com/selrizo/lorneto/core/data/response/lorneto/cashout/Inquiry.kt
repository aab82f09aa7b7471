/*
 * Holds transaction, amount, beneficiary and bank details, with the amounts kept as strings.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

data class Inquiry(
    val transaction_id: Int = 0,
    val transaction_code: String = "",
    val nominal: String = "",
    val nominal_admin: String = "",
    val message: String,
    val beneficiary_name: String,
    val url: String = "",
    val bank_account_number: String,
    val otp_request: Int = 0,
    val bank_image_url: String = ""
)
