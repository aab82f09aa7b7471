/*
 * Loads video search results page by page for the Paging library. Each page number becomes an
 * offset, and the size of the first load is saved so that later offsets pick up where it ended.
 * Pages are only ever fetched forward. An IO or HTTP failure is sent to the crash reporter along
 * with the query and then returned as an error result.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.content.search.ListSearchVideo
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson

import java.io.IOException

import retrofit2.HttpException

/**
 * paging function handler
 */
class SearchVideoPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val search: String,
    private val limit: Int,
    private val map: Map<String, String>
) : PagingSource<Int, ListSearchVideo>() {

    /**
     * Replaced on the first, keyless load, so the starting value of 1 is never used in an offset.
     */
    private var initialLoadSize = 1

    /**
     * With no refresh key, each refresh reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, ListSearchVideo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListSearchVideo> {
        val currentPage = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // Page 1 always gets offset 0 because (0 × L) + (I − L) = 0. For a first load of 60 and
        // later loads of 20, page 3 starts at 40 + 40 = 80.
        val offset = if (currentPage == 2) {
            initialLoadSize
        } else {
            (currentPage - 1) * params.loadSize + (initialLoadSize - params.loadSize)
        }

        // Offset, limit and search are written into a copy of the map, so they override entries in
        // the caller's map of the same name.
        val mutableMap = map.toMutableMap()

        mutableMap["offset"] = offset.toString()
        mutableMap["limit"] = "${params.loadSize}"
        mutableMap["search"] = search

        return try {

            val response = service.getSearchVideo("Bearer $token", mutableMap)
            val data = response.data
            // If the response has fewer items than the load size, there is no next key and loading
            // stops.
            LoadResult.Page(
                data = data.search_video,
                prevKey = null, // Only paging forward.
                nextKey = if (data.search_video.size < params.loadSize) null else currentPage + 1
            )
        } catch (e: IOException) {
            ErrorHelper().sendCrashlyticsError(0, "IOException content/search/video", e.message.toString(),
                toJson(mutableMap)
            )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HTTP failures are logged with the status code and the request URL; IO failures above
            // are logged with code 0 and a fixed label.
            ErrorHelper().sendCrashlyticsError(
                e.response()?.raw()!!.code, e.response()?.raw()!!.request.url.toString(),
                e.message.toString(), toJson(mutableMap)
            )
            LoadResult.Error(e)
        }
    }
}
