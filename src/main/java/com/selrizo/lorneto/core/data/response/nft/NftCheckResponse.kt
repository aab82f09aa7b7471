/*
 * Wraps one NftDetailCheck as data, inheriting the fields of ContentResponse.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class NftCheckResponse(
    val data: NftDetailCheck,
) : ContentResponse()
