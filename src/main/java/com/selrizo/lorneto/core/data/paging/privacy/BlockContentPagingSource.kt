/*
 * Pages through blocked-content entries from the remote service, turning each page number into
 * offset and limit entries on a copy of the caller's query map. The load with no key records its
 * size in initialLoadSize, so later offsets skip past a larger first page. Loading only moves
 * forward, because prevKey is always null.
 */
package com.selrizo.lorneto.core.data.paging.privacy

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.content.privacy.ListBlockContent
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import okhttp3.HttpUrl
import okhttp3.Response
import retrofit2.HttpException
import java.io.IOException

class BlockContentPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val limit: Int,
    private val map: Map<String, String>
) : PagingSource<Int, ListBlockContent>() {

    /**
     * A null refresh key makes a refresh load again with key null, which starts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListBlockContent>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListBlockContent> {
        val pageIndex = params.key ?: 1
        // For a first load of 30 and a page size of 10, page 2 starts at 30 and page 3 at 2*10+20
        // = 40.
        if (params.key == null)
            initialLoadSize = params.loadSize
        // The first load may be larger than later pages, so the offset accounts for it
        val offset =
            if (pageIndex == 2) initialLoadSize else (pageIndex - 1) * params.loadSize + (initialLoadSize - params.loadSize)
        val query: MutableMap<String, String> = map.toMutableMap()
        query["offset"] = offset.toString()
        query["limit"] = params.loadSize.toString()
        return try {
            val auth = "Bearer $token"
            val response = service.getBlockContent(auth, query)
            val responseData = response.data.report_content

            // Fewer items than requested means the server has no more, so nextKey is null.
            val nextKey =
                if (responseData.size < params.loadSize)
                    null
                else
                    pageIndex + 1
            return LoadResult.Page(
                data = responseData,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            ErrorHelper().sendCrashlyticsError(
                0,
                "IOException content/report/content",
                exception.message.toString(),
                toJson(query)
            )
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // HTTP errors are reported with the server's status code and the request URL,
            // alongside the query that was sent.
            val response = exception.response()?.raw() as Response
            val url: HttpUrl = response.request.url
            ErrorHelper().sendCrashlyticsError(
                response.code,
                url.toString(),
                exception.message.toString(),
                toJson(query)
            )
            LoadResult.Error(exception)
        }
    }

    private var initialLoadSize = 1
}
