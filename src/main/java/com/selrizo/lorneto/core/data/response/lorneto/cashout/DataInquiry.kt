/*
 * Wraps one Inquiry under the cashout_inq property, as the payload of InquiryResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

data class DataInquiry(
    val cashout_inq: Inquiry
)
