/*
 * Has the same BaseResponse wrapper shape, but carries DataBlockAccount2 as its payload.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

import com.selrizo.lorneto.core.data.response.BaseResponse

data class BlockAccountResponse2(
    val data: DataBlockAccount2
):BaseResponse()
