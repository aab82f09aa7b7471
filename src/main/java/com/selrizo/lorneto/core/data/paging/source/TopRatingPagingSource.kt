/*
 * Feeds top-rated restaurant product items to the Paging library, posting the shared form with a
 * per-page offset to postTopRatingPagingResto. Page keys start at 1 and only move forward. IO and
 * HTTP failures are sent to Crashlytics with the form as JSON, then returned as load errors.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import okhttp3.Response
import retrofit2.HttpException

class TopRatingPagingSource(
        private val service: RetrofitRoutes,
        private val token: String,
        private val form: PreferensiRestoForm
) : PagingSource<Int, ListProductItem>() {
    /**
     * Captured from the first load, which has no key, so later pages skip exactly the items that
     * load already fetched.
     */
    private var initialLoadSize = 1

    override fun getRefreshKey(state: PagingState<Int, ListProductItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListProductItem> {
        val pageno = params.key ?: 1
        if (params.key == null) initialLoadSize = params.loadSize

        // The first load may be larger than later pages, so later offsets are shifted by the difference
        var offset = (pageno - 1) * params.loadSize
        // Page 2 starts right after the first load. For example, with a first load of 30 and a
        // page size of 10, page 4 gets 30 + 20 = 50.
        val resultOffset = if (pageno == 2) initialLoadSize else offset + (initialLoadSize - params.loadSize)

        // The form is changed in place before each request, so its offset must be set first.
        form.offset = resultOffset
        return try {
            val result = service.postTopRatingPagingResto(token, form)
            val resultList = result.data.list_product
            // Fewer items than requested means there is no further page.
            val nextPage = if (resultList.size < params.loadSize) null else pageno + 1

            LoadResult.Page(data = resultList, prevKey = null, nextKey = nextPage)
        } catch (exception: IOException) {
            ErrorHelper().sendCrashlyticsError(0, "IOException b2/resto/top-rating", "${exception.message}", form.toJson())
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            val raw = exception.response()?.raw() as Response
            // The status code and request URL come from the raw OkHttp response.
            ErrorHelper().sendCrashlyticsError(raw.code, raw.request.url.toString(), "${exception.message}", form.toJson())
            return LoadResult.Error(exception)
        }
    }
}
