/*
 * Builds the paging source for the view list of the given idEatline over the repository's CONTENT
 * Retrofit routes.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.paging.content.ViewVideoPagingSource

class ContentRepositoryViewListByVideoId {
    suspend fun createPagingSource(
        repository: ContentRepository,
        token: String,
        limit: Int,
        idEatline: String,
        map: Map<String, String>
    ): ViewVideoPagingSource {


        // The arguments pass through unchanged; ViewVideoPagingSource takes limit before
        // idEatline, matching this method's parameter order.
        val retrofitInstance: RetrofitRoutes = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT)
        return ViewVideoPagingSource(retrofitInstance,token,limit,idEatline,map)

    }
}
