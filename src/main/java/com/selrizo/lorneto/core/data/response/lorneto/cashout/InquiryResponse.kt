/*
 * Pairs the BaseResponse fields with a required DataInquiry, whose Inquiry sits under cashout_inq.
 */
package com.selrizo.lorneto.core.data.response.lorneto.cashout

import com.selrizo.lorneto.core.data.response.BaseResponse

data class InquiryResponse(
    val data: DataInquiry
): BaseResponse()
