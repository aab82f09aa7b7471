/*
 * Loads recommended products by posting the shared preference form with an offset derived from the
 * page key, so the one form object carries paging state between calls. The first load records its
 * size, and later offsets build on it. Failures are reported to Crashlytics with the form as JSON
 * and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import okhttp3.Response
import retrofit2.HttpException

class ForyouPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: PreferensiRestoForm
) : PagingSource<Int, ListProductItem>() {

    /**
     * Set from the first load, whose loadSize can differ from the loadSize of later pages.
     */
    private var initialLoadSize: Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListProductItem> {
        val currentKey = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // With an initial size of 60 and a page size of 20, key 2 gives offset 60 and key 3 gives
        // (60-20)+2*20 = 80; key 1 gives 0 because its loadSize equals the initial size.
        val currentOffset = if (currentKey == 2) {
            initialLoadSize
        } else {
            val dataSize = currentKey - 1
            (initialLoadSize - params.loadSize) + (dataSize * params.loadSize)
        }

        // Mutates the shared form, so the offset must be set before the request below.
        form.offset = currentOffset

        return try {
            val response = service.postPreferensiPagingResto(token, form)
            val data = response.data
            // A page shorter than loadSize means the server has no more items, so paging stops.
            val endOfPage = if (data.list_product.size < params.loadSize) null else currentKey + 1
            LoadResult.Page(
                data = data.list_product,
                prevKey = null,
                nextKey = endOfPage
            )
        } catch (exception: IOException) {
            ErrorHelper().sendCrashlyticsError(
                0,
                "IOException b2/resto/preferensi",
                exception.message.toString(),
                form.toJson()
            )
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            val originalResponse = exception.response()?.raw() as Response
            val url = originalResponse.request.url
            ErrorHelper().sendCrashlyticsError(
                originalResponse.code,
                url.toString(),
                exception.message.toString(),
                form.toJson()
            )
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ListProductItem>): Int? {
        // Null makes a refresh restart from key 1 and offset 0.
        return null
    }

}
