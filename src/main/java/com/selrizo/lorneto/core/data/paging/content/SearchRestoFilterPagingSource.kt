/*
 * Loads merchant search results with sort, distance and status filters for the Paging library,
 * moving forward only. Each load works out an offset from its page key and the size of the first
 * load, adds it to the caller's map with the search text, limit, coordinates and filter values,
 * and calls the filtered search route. A page shorter than the requested load size ends the list.
 * IOException and HttpException are logged through ErrorHelper together with the query values and
 * come back as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import retrofit2.HttpException

class SearchRestoFilterPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val search: String,
    private val limit: Int,
    private val latitude: Double,
    private val longitude: Double,
    private val filter_urutan: String,
    private val filter_jarak: Int,
    private val filter_status: List<String>,
    private val map: Map<String, String>
) :
    PagingSource<Int, ListSearchUserResto>() {

    /**
     * Remembers how many items the first load asked for, so later offsets start after them; it is
     * overwritten on each load that has no key.
     */
    private var initialLoadSize = 1

    /**
     * Null keeps refreshes at page 1 rather than near the visible items.
     */
    override fun getRefreshKey(state: PagingState<Int, ListSearchUserResto>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListSearchUserResto> {
        val page = params.key ?: 1 // set page 1 as default
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }

        // For example, a first load of 30 and page size 10 give offsets 0, 30 and 40 for pages 1,
        // 2 and 3.
        val offset = if (page == 2) {
            initialLoadSize
        } else {
            initialLoadSize + (params.loadSize * (page - 1) - params.loadSize)
        }

        var filterStatus :String =""
        filter_status.forEachIndexed { index, status ->
            filterStatus += status
            if (!(index == filter_status.size - 1)) {
                filterStatus += ","
            }
        }
        // The copy keeps the caller's map unchanged and lets these keys override any it already
        // holds.
        val mapping = map.toMutableMap()
        mapping["offset"] = offset.toString()
        mapping["limit"] = limit.toString()
        mapping["search"] = search
        mapping["lat"] = latitude.toString()
        mapping["long"] = longitude.toString()
        mapping["filter_urutan"] = filter_urutan
        mapping["filter_jarak"] = filter_jarak.toString()
        // The status list is sent as one JSON text value under a single key.
        mapping["filter_status_resto"] = toJson(filter_status)

        return try {
            val response = service.getSearchRestoFilter("Bearer $token", mapping).data

            // Unlike the unfiltered searches, paging here does not depend on limit; it stops only
            // when fewer than loadSize items come back.
            val nextPage = if (response.search_user.size < params.loadSize) null else page + 1

            LoadResult.Page(
                data = response.search_user,
                prevKey = null, // Only paging forward.
                nextKey = nextPage
            )
        } catch (e: IOException) {
            // A network failure has no HTTP status, so 0 is logged with a fixed label instead of a
            // URL.
            ErrorHelper().sendCrashlyticsError(
                0,
                "IOException content/search/merchants",
                e.message.toString(),
                toJson(mapping)
            )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            val exception = e.response()?.raw() as okhttp3.Response
            ErrorHelper().sendCrashlyticsError(
                exception.code,
                exception.request.url.toString(),
                e.message.toString(),
                toJson(mapping)
            )
            LoadResult.Error(e)
        }
    }
}
