/*
 * Loads menu search results for the Paging library, forward only: each load turns its page key
 * into an offset and sends it with the search text, limit and coordinates. The first load, which
 * has no key, records its size in initialLoadSize, and later offsets are counted past it. Failures
 * are reported through ErrorHelper and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import retrofit2.HttpException

class SearchMenuPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val search: String,
    private val limit: Int,
    private val latLng: LatLng,
    private val map: Map<String, String>
) :
    PagingSource<Int, ListSearchMenu>() {

    /**
     * Size of the first load, kept between calls and reset whenever a load arrives with no key.
     */
    private var initialLoadSize = 1

    /**
     * A null key makes every refresh start again at page 1, which also resets initialLoadSize.
     */
    override fun getRefreshKey(state: PagingState<Int, ListSearchMenu>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListSearchMenu> {
        val page = params.key ?: 1 // set page 1 as default
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }

        // With a first load of 30 and later loads of 10, page 1 gives offset 0, page 2 gives 30
        // and page 3 gives 30 + 20 - 10 = 40.
        val offset = if (page == 2) {
            initialLoadSize
        } else {
            initialLoadSize + (params.loadSize * (page - 1) - params.loadSize)
        }

        // Works on a copy so the caller's map is left unchanged; the fixed keys below replace any
        // entries of the same name.
        val mapping = map.toMutableMap()
        mapping["offset"] = offset.toString()
        mapping["limit"] = limit.toString()
        mapping["search"] = search
        mapping["lat"] = latLng.latitude.toString()
        mapping["long"] = latLng.longitude.toString()

        return try {
            val response = service.getSearchMenu("Bearer $token", mapping).data

            // A result shorter than loadSize is taken as the last page.
            val nextPage = if (response.search_menu.size < params.loadSize) null else page + 1
            // With a limit of 6 or less no next key is given, so only one page is ever loaded.
            val isLoadMore = if (limit <= 6) null else nextPage

            LoadResult.Page(
                data = response.search_menu,
                prevKey = null, // Only paging forward.
                nextKey = isLoadMore
            )
        } catch (e: IOException) {
            ErrorHelper().sendCrashlyticsError(
                0,
                "IOException content/search/menus",
                e.message.toString(),
                toJson(mapping)
            )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // The logged code and URL come from the raw OkHttp response behind the Retrofit error.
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
