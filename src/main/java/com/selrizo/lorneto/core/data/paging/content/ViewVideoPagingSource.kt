/*
 * Loads the list of views for one id, page by page, for the Paging library. The page key becomes
 * an offset that accounts for a first load that may be larger than later ones. Only forward paging
 * is supported. The id is sent as id_eatline along with the paging parameters, and failed requests
 * are logged and returned as load errors.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson

import java.io.IOException

import retrofit2.HttpException

class ViewVideoPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val limit: Int,
    private val idEatline: String,
    private val map: Map<String, String>
) : PagingSource<Int, ViewLike>() {

    /**
     * Saves the size of the first load so that pages after it start directly after its items.
     */
    private var initialLoadSize = 0

    /**
     * A null key means a refresh reloads from page one.
     */
    override fun getRefreshKey(state: PagingState<Int, ViewLike>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ViewLike> {
        val currentPage = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        logError(this, "Horeeeeeee")
        // With a first load of 15 and later loads of 5, the offsets come out as 0, 15, then 10 +
        // 10 = 20 for page 3.
        val offset = if (currentPage == 2) {
            initialLoadSize
        } else {
            (currentPage - 1) * params.loadSize + (initialLoadSize - params.loadSize)
        }

        // Works on a copy; offset, limit and id_eatline replace any matching entries from the map
        // passed in.
        val mutableMap = map.toMutableMap()

        mutableMap["offset"] = offset.toString()
        mutableMap["limit"] = "${params.loadSize}"
        mutableMap["id_eatline"] = idEatline

        return try {

            val response = service.getViewListByVideoId("Bearer $token", mutableMap)
            val data = response.data
            // The next page key is only given when a full page came back; a short page means the
            // end of the list.
            LoadResult.Page(
                data = data.list_view,
                prevKey = null, // Only paging forward.
                nextKey = if (data.list_view.size < params.loadSize) null else currentPage + 1
            )
        } catch (e: IOException) {
            ErrorHelper().sendCrashlyticsError(0, "IOException content/eatline/view/list", e.message.toString(),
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
