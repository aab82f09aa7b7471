/*
 * Loads pages of social notifications for the Paging library, sending a copy of baseForm with
 * offset and limit set for each page number. Page 1 starts at offset zero, and later offsets
 * account for a first load whose size differs from later loads. Paging stops once the server
 * returns fewer items than requested. Network and HTTP failures are sent to ErrorHelper with the
 * request form as JSON before LoadResult.Error is returned.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.content.notification.ListSocialNotification
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson

import java.io.IOException

import retrofit2.HttpException

class NotificationSocialPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val limit: Int,
    private val baseForm: Map<String, String>
) : PagingSource<Int, ListSocialNotification>() {

    private var initialLoadSize: Int = 1

    /**
     * Returning null makes a refresh start again from the keyless first page instead of near the
     * last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, ListSocialNotification>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListSocialNotification> {

        val page = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        val position = if (page == 2) {
            initialLoadSize
        } else {
            (page - 1) * params.loadSize + (initialLoadSize - params.loadSize)
        }

        // Copying leaves baseForm unchanged, so each load begins from the same fields before
        // offset and limit are set.
        val nextMap = baseForm.toMutableMap()
        nextMap["offset"] = position.toString()
        nextMap["limit"] = params.loadSize.toString()

        return try {

            val response = service.getSocialNotificationPaging2(
                "Bearer $token", nextMap
            )


            LoadResult.Page(
                data = response.data.list_notification,
                prevKey = null,
                nextKey = if (response.data.list_notification.size < params.loadSize) null else page + 1
            )
        } catch (e: IOException) {
            // IOException for network failures.
            ErrorHelper()
                .sendCrashlyticsError(
                    0,
                    "IOException content/notification/get",
                    e.message.toString(),
                    toJson(nextMap)
                )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.

            ErrorHelper().sendCrashlyticsError(
                e.response()?.raw()!!.code,
                e.response()?.raw()!!.request.url.toString(),
                e.message.toString(),
                toJson(nextMap)
            )
            LoadResult.Error(e)
        }
    }
}
