/*
 * Loads pages of like entries for one video from the network for the Paging library. It turns each
 * page number into an offset and limit, which it adds with the video id to a copy of the caller's
 * query map. Pages only move forward: the next key grows by one until a short page arrives.
 * Failures are reported through ErrorHelper and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson

import java.io.IOException

import retrofit2.HttpException

class LikeVideoPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val limit: Int,
    private val idEatline: String,

    private val map: Map<String, String>
) : PagingSource<Int, ViewLike>() {

    /**
     * Remembers the load size of the keyless first load, because later pages start after that many
     * items even when later loads ask for fewer.
     */
    private var initialLoadSize = 0

    override fun getRefreshKey(state: PagingState<Int, ViewLike>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ViewLike> {

        val page = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // Example: a first load of 30 and later loads of 10 give offsets 0, then 30, then for page
        // 3 2*10+(30-10)=40, so no item is skipped or repeated.
        val position = if (page == 2) {
            initialLoadSize
        } else {
            (page - 1) * params.loadSize + (initialLoadSize - params.loadSize)
        }

        val newMap = map.toMutableMap()
        newMap["offset"] = position.toString()
        newMap["limit"] = params.loadSize.toString()
        newMap["id_eatline"] = idEatline
        return try {

            val response = service.getLikeListByVideoId(
                "Bearer $token", newMap
            )

            LoadResult.Page(
                data = response.data.list_like,
                prevKey = null,
                nextKey = if (response.data.list_like.size < params.loadSize) null else page + 1
            )
        } catch (e: IOException) {
            // IOException for network failures.
            ErrorHelper()
                .sendCrashlyticsError(0, "IOException content/eatline/like/list", e.message.toString(), toJson(newMap))
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.

            ErrorHelper().sendCrashlyticsError(
                e.response()?.raw()!!.code,
                e.response()?.raw()!!.request.url.toString(),
                e.message.toString(),
                toJson(newMap)
            )
            LoadResult.Error(e)
        }
    }
}
