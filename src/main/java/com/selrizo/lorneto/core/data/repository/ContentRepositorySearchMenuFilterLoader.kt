/*
 * Builds a SearchMenuFilterPagingSource from search, location and filter settings fixed at
 * construction. It wires the source to the CONTENT Retrofit service taken from the repository's
 * retrofitInstance. Each load() call returns a new source built from the same stored values.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.content.SearchMenuFilterPagingSource

internal class ContentRepositorySearchMenuFilterLoader(
    private val repository: ContentRepository,
    private val token: String,
    private val search: String,
    private val limit: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val filterUrutan: String,
    private val filterJarak: Int,
    private val filterStatus: List<String>,
    private val map: Map<String, String>
) {
    suspend fun load() : SearchMenuFilterPagingSource {
        // Arguments pass through unchanged; only the filter names switch to the source's
        // filter_urutan, filter_jarak and filter_status parameters.
        return SearchMenuFilterPagingSource(
            service = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT),
            token = token,
            search = search,
            limit = limit,
            latitude = latitude,
            longitude = longitude,
            filter_urutan = filterUrutan,
            filter_jarak = filterJarak,
            filter_status = filterStatus,
            map = map
        )
    }
}
