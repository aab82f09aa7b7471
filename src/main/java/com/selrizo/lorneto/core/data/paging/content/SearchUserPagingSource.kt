/*
 * Pages through user search results for the Paging library, turning a page-number key into offset
 * and limit request parameters. Paging only moves forward. The first load's size is kept so later
 * offsets follow on from it. Failures are reported with the request parameters and returned as
 * load errors.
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

class SearchUserPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val search: String,
    private val limit: Int,
    private val map: Map<String, String>
) : PagingSource<Int, ListSearchUserResto>() {

    /**
     * Set on the first load, which has no key; later pages can ask for fewer items than the first
     * one did.
     */
    private var initialLoadSize = 0

    /**
     * Returning null makes a refresh start again from page one.
     */
    override fun getRefreshKey(state: PagingState<Int, ListSearchUserResto>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListSearchUserResto> {
        val currentPage = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // If the first load is 30 and later loads are 10, page 1 starts at 0, page 2 at 30 and
        // page 3 at 20 + 10 = 40.
        val offset = if (currentPage == 2) {
            initialLoadSize
        } else {
            (currentPage - 1) * params.loadSize + (initialLoadSize - params.loadSize)
        }

        // A copy is made so the caller's map is left unchanged; the keys set below replace any
        // with the same name.
        val mutableMap = map.toMutableMap()

        mutableMap["offset"] = offset.toString()
        mutableMap["limit"] = "${params.loadSize}"
        mutableMap["search"] = search

        return try {
            val response = service.getSearchUser("Bearer $token", mutableMap)
            val data = response.data
            // A page with fewer items than requested ends paging.
            LoadResult.Page(
                data = data.search_user,
                prevKey = null, // Only paging forward.
                nextKey = if (data.search_user.size < params.loadSize) null else currentPage + 1
            )
        } catch (e: IOException) {
            ErrorHelper().sendCrashlyticsError(0, "IOException content/search/users", e.message.toString(),
                toJson(mutableMap)
            )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            ErrorHelper().sendCrashlyticsError(
                e.response()?.raw()!!.code, e.response()?.raw()!!.request.url.toString(),
                e.message.toString(), toJson(mutableMap)
            )
            LoadResult.Error(e)
        }
    }

}
