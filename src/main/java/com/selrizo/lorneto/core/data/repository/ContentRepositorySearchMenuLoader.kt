/*
 * Builds a SearchMenuPagingSource from a search term, page limit, LatLng position and extra map.
 * It uses the CONTENT Retrofit service from the repository's retrofitInstance.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.content.SearchMenuPagingSource
import com.google.android.gms.maps.model.LatLng

internal class ContentRepositorySearchMenuLoader(
    private val repository: ContentRepository,
    private val token: String,
    private val search: String,
    private val limit: Int,
    private val latLng: LatLng,
    private val map: Map<String, String>
) {
    suspend fun load() : SearchMenuPagingSource {
        // Each call creates a new source from the same stored values, and the service is requested
        // again every time.
        return SearchMenuPagingSource(
            service = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT),
            token = token,
            search = search,
            limit = limit,
            latLng = latLng,
            map = map
        )
    }
}
