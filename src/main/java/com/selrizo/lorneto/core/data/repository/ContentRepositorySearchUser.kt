/*
 * Builds the paging source that loads user search results over the repository's CONTENT Retrofit
 * routes.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.paging.content.SearchUserPagingSource

class ContentRepositorySearchUser {
    suspend fun createPagingSource(
        repository: ContentRepository,
        token: String,
        search: String,
        limit: Int,
        map: Map<String, String>
    ): SearchUserPagingSource {


        // The routes come from the repository's retrofitInstance for the CONTENT client; token,
        // search, limit and map pass through unchanged in that order.
        val retrofitInstance: RetrofitRoutes = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT)
        return SearchUserPagingSource(retrofitInstance,token,search,limit,map)
    }

}
