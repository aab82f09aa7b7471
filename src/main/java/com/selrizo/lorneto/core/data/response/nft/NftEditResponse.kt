/*
 * Adds an NftDetailEdit payload to the ContentResponse base type.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class NftEditResponse(
    val data: NftDetailEdit
) : ContentResponse()
