/*
 * Pages menu search results from the API, sending the search text, location and filter settings
 * with every request. load derives an offset from the page key in the same way as the notification
 * source. It then adds the search and filter fields to a copy of the given map and returns the
 * menus it gets back. Paging only moves forward, and either a short page or a small configured
 * limit ends it. Failures are reported through ErrorHelper and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import okhttp3.Response
import retrofit2.HttpException

class SearchMenuFilterPagingSource(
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
) : PagingSource<Int, ListSearchMenu>() {

    /**
     * Records the first load's size so later offsets skip past everything the larger initial load
     * already fetched. It is reset only on a load with a null key.
     */
    private var initialLoadSize = 1
    /**
     * A null refresh key makes every refresh restart at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListSearchMenu>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListSearchMenu> {
        val nextPageNumber = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // With a first load of 30 and later loads of 10, page 1 starts at 0, page 2 at 30 and page
        // 3 at 2*10 + 20 = 40.
        val offset =
            if (nextPageNumber == 2) initialLoadSize else ((nextPageNumber - 1) * params.loadSize) + (initialLoadSize - params.loadSize)

        // Working on a copy keeps the caller's map unchanged. Entries put here replace any entries
        // with the same keys in it.
        val data = map.toMutableMap().apply {
            put("offset", offset.toString())
            // The request limit is the constructor value, not params.loadSize, while the
            // end-of-list check below still compares against params.loadSize.
            put("limit", limit.toString())
            put("search", search)
            put("lat", latitude.toString())
            put("long", longitude.toString())
            put("filter_urutan", filter_urutan)
            put("filter_jarak", filter_jarak.toString())
            // The status list is sent as one JSON string in a single form field.
            put("filter_status_resto", toJson(filter_status))
        }

        return try {
            val response = service.getSearchMenuFilter("Bearer $token", data)
            val list = response.data

            // Fewer results than the requested load size are taken as the end of the list.
            val nextKey = if (list.search_menu.size < params.loadSize) {
                null
            } else {
                // Increment by 1 to fetch next page
                nextPageNumber + 1
            }

            // A limit of 6 or less always stops after this first page, whatever the response held.
            LoadResult.Page(
                data = list.search_menu,
                prevKey = null,
                // Only paging forward.
                nextKey = if (limit <= 6) null else nextKey
            )
        } catch (exception: IOException) {
            // IO failures carry no HTTP status, so code 0 and a fixed label are reported together
            // with the form that was sent.
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "IOException content/search/menus",
                message = exception.message.toString(),
                form = toJson(data),
            )
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // For HTTP errors, the status code and the request URL are read from the raw OkHttp
            // response.
            val errorResponse = exception.response()?.raw() as Response
            ErrorHelper().sendCrashlyticsError(
                code = errorResponse.code,
                api = errorResponse.request.url.toString(),
                message = exception.message.toString(),
                form = toJson(data),
            )
            LoadResult.Error(exception)
        }
    }
}
