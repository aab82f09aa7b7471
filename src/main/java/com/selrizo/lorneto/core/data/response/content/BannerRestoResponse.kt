/*
 * Response whose required data field holds banner entries, plus metadata inherited from
 * ContentResponse.
 */
package com.selrizo.lorneto.core.data.response.content

data class BannerRestoResponse(
    val data: DataBanner
) : ContentResponse()
