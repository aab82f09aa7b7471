/*
 * Builds the paging source that loads video search results over the repository's CONTENT Retrofit
 * routes.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.paging.content.SearchVideoPagingSource

class ContentRepositorySearchVideo {
    suspend fun createPagingSource(
        repository: ContentRepository,
        token: String,
        search: String,
        limit: Int,
        map: Map<String, String>
    ): SearchVideoPagingSource {


        // The routes come from the repository's retrofitInstance for the CONTENT client; token,
        // search, limit and map pass through unchanged in that order.
        val retrofitInstance: RetrofitRoutes = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT)
        return SearchVideoPagingSource(retrofitInstance,token,search,limit,map)

    }

}
