/*
 * Wraps a DataDetailPoin payload in a ContentResponse subtype, so it can be passed wherever a
 * ContentResponse is accepted.
 */
package com.selrizo.lorneto.core.data.response.nft

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class DetailPoinResponse(
    val data: DataDetailPoin
) : ContentResponse()
