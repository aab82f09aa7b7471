/*
 * Builds a BlockAccountPagingSource on the CONTENT Retrofit client, passing along the caller's
 * token and query map.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.privacy.BlockAccountPagingSource

internal suspend fun ContentRepository.createBlockAccountPagingSource(
    token: String,
    map: Map<String, String>
): BlockAccountPagingSource {
    // The third argument is fixed at 20 rather than taken from the caller.
    return BlockAccountPagingSource(
        retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT),
        token,
        20,
        map
    )
}
