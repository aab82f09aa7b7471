/*
 * Fetches blocked-account entries page by page from the remote service for the Paging library,
 * adding an offset and a limit to a copy of the caller's query map. The first load, which has no
 * key, stores its size in initialLoadSize, and every later offset is derived from that size.
 * Failures are reported through ErrorHelper and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.privacy

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import okhttp3.HttpUrl
import okhttp3.Response
import retrofit2.HttpException
import java.io.IOException

class BlockAccountPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val limit: Int,
    private val map: Map<String, String>
) : PagingSource<Int, ListBlockAccount>() {

    override fun getRefreshKey(state: PagingState<Int, ListBlockAccount>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListBlockAccount> {
        val pageIndex = params.key ?: 1
        // With an initial load of 60 and pages of 20, page 1 gets offset 0, page 2 gets offset 60
        // and page 3 gets 2*20+40 = 80, so the pages follow each other without gaps.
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
            val response = service.getBlockAccount(auth, query)
            val responseData = response.data.report_account

            // A short page, say 15 items for a load size of 20, ends paging.
            val nextKey =
                if (responseData.size < params.loadSize)
                    null
                else {
                    pageIndex + 1
                }
            return LoadResult.Page(
                data = responseData,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // Network failures carry no HTTP status, so 0 is sent as the code, together with the
            // query that was used.
            ErrorHelper().sendCrashlyticsError(
                0,
                "IOException content/report/account",
                exception.message.toString(),
                toJson(query)
            )
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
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

    /**
     * This is replaced by the first load's size and read by every later load of this instance.
     */
    private var initialLoadSize = 1
}
