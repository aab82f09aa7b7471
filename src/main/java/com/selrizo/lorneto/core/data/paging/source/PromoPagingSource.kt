/*
 * Loads promo products page by page for the Paging library by posting a shared PromoRestoForm
 * whose offset is rewritten before each request. Keys are page numbers starting at 1. The first
 * load's size is remembered so that later offsets begin right after the items it returned. Paging
 * only moves forward, and a page shorter than the requested size ends the list. Network and HTTP
 * failures are reported through ErrorHelper with the form as JSON and returned as
 * LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson

import java.io.IOException

import retrofit2.HttpException

class PromoPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: PromoRestoForm
) : PagingSource<Int, ListProductItem>() {

    /**
     * Holds the loadSize of the keyless first load for the lifetime of this instance, because
     * later loads may request a different size.
     */
    private var initialLoadSize = 1

    /**
     * Returning null makes every refresh restart from key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListProductItem>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListProductItem> {
        val current = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // Item offset of this page; the first load fetched initialLoadSize items
        val offset: Int =
            if (current == 2) initialLoadSize else ((current - 1) * params.loadSize) + (initialLoadSize - params.loadSize)

        // The same form object is modified on each load. With a first load of 60 and later loads
        // of 20, key 1 gives offset 0, key 2 gives 60, and key 3 gives 2×20+40 = 80.
        form.offset = offset

        return try {
            val responsePromo = service.postPromoPagingResto(token, form)
            LoadResult.Page(
                data = responsePromo.data.list_product,
                prevKey = null,
                nextKey = if (responsePromo.data.list_product.size < params.loadSize) null else current + 1
            )
        } catch (exception: IOException) {
            // Transport failures have no HTTP status, so code 0 is sent with a fixed label.
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "IOException b2/resto/promo",
                message = exception.message.toString(),
                form = form.toJson()
            )
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            ErrorHelper().sendCrashlyticsError(
                code = exception.response()!!.raw().code,
                api = exception.response()!!.raw().request.url.toString(),
                message = exception.message.toString(),
                form = form.toJson()
            )
            return LoadResult.Error(exception)
        }
    }
}
