/*
 * Pairs the inherited BaseResponse fields with a required DataBlockAccount payload.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

import com.selrizo.lorneto.core.data.response.BaseResponse

data class BlockAccountResponse(
    val data: DataBlockAccount
):BaseResponse()
