/*
 * ContentResponse whose data field nests NftDetails, which holds one NftDetail.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class NftResponse(
    val data: NftDetails,
) : ContentResponse()
