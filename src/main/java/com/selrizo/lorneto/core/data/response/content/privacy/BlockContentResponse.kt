/*
 * Wraps DataBlockContent directly and, unlike the account responses, does not extend BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class BlockContentResponse(
    val data: DataBlockContent
)
