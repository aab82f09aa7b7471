/*
 * Carries the same DataQuestionList payload shape, but on BaseResponseV2 rather than BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class SurveyListingResponse(
    val data: DataQuestionList = DataQuestionList()
):BaseResponseV2()
