/*
 * Loads product items page by page for a forward-only paging list. Each load turns the integer
 * page key into an item offset and writes it into the shared request form before calling the
 * service. The first load records its size, so later offsets allow for a larger first page. A page
 * shorter than requested ends paging. Network and HTTP failures are reported through ErrorHelper
 * and returned as LoadResult.Error.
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

class JastipPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: PromoRestoForm
): PagingSource<Int, ListProductItem>() {

    /**
     * Holds 1 until the first keyless load replaces it with that load's size, which every later
     * page uses to compute its offset.
     */
    private var initialLoadSize = 1

    /**
     * Returning null makes a refresh restart with a null key, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListProductItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListProductItem> {
        return try {
            val currentPage = params.key ?: 1
            if (params.key == null) {
                initialLoadSize = params.loadSize
            }
            // Example: a first load of 30 and a page size of 10 give offset 30 for page 2 and
            // 2*10+(30-10)=40 for page 3. Page 1 gives 0 because its loadSize equals
            // initialLoadSize.
            val offset = if (currentPage == 2) {
                initialLoadSize
            } else (currentPage - 1) * params.loadSize + (initialLoadSize - params.loadSize)

            // The form is mutated in place, so the offset must be set before the request that
            // reads it.
            form.offset = offset

            val response = service.postShopPagingResto(token, form)

            val productsPromo = response.data.list_product
            // A result with fewer items than requested is treated as the last page, so no next key
            // is given.
            val nextKey = if (productsPromo.size < params.loadSize) {
                null
            } else {
                currentPage + 1
            }

            LoadResult.Page(
                data = productsPromo,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // The IOException report uses code 0 and a fixed label instead of a URL, because no
            // HTTP response exists.
            ErrorHelper().sendCrashlyticsError(
                0,
                "IOException b2/resto/jastip",
                exception.message.toString(),
                form = toJson(form)
            )
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            val response = exception.response()?.raw()
            ErrorHelper().sendCrashlyticsError(
                code = response!!.code,
                api = response.request.url.toString(),
                form = toJson(form),
                message = exception.message.toString()
            )
            LoadResult.Error(exception)
        }
    }
}
