/*
 * Builds a BlockContentPagingSource on the CONTENT Retrofit client, forwarding the token, the
 * caller-chosen limit and the map unchanged and in that order.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.privacy.BlockContentPagingSource

internal suspend fun ContentRepository.createBlockContentPagingSource(
    token: String,
    limit: Int,
    map: Map<String, String>
): BlockContentPagingSource {
    return BlockContentPagingSource(
        retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT),
        token,
        limit,
        map
    )
}
