/*
 * Plain holder for cashout inquiry fields; every field defaults to an empty string or zero when
 * not passed.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

data class CashoutInqData(
    val search_id : String = "",
    val search_name : String = "",
    val message : String = "",
    val url : String = "",
    val transaction_id : Int = 0,
    val bank_account_number : String = "",
    val bank_name : String = "",
    val otp_request : Int = 0,
    val bank_image_url : String = ""
)
