/*
 * Wraps a DataQuestionList payload in a BaseResponse, defaulting to DataQuestionList() when no
 * value is given.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class SurveyInstallListResponse(
    val data: DataQuestionList = DataQuestionList()
):BaseResponse()
