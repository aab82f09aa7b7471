/*
 * Wraps a DataCheckUserSc result in BaseResponse; data has no default.
 */
package com.selrizo.lorneto.core.data.response.speedcash

import com.selrizo.lorneto.core.data.response.BaseResponse

data class CheckUserScResponse(
    val data: DataCheckUserSc
) : BaseResponse()
