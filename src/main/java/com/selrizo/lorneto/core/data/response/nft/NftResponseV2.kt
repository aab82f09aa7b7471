/*
 * ContentResponse whose data field nests NftDetailsV2, which holds one NftDetailV2.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class NftResponseV2(
    val data: NftDetailsV2
) : ContentResponse()
