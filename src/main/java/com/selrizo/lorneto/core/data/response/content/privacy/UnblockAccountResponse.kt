/*
 * Carries a DataUnblockAccount payload in its data field, as a subtype of BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

import com.selrizo.lorneto.core.data.response.BaseResponse

data class UnblockAccountResponse(
    val data: DataUnblockAccount
) : BaseResponse()
