/*
 * Supplies restaurant product items to the Paging library page by page, posting the shared form
 * with a per-page offset to postSemurahRestoPaging. Keys are page numbers starting at 1, and
 * loading only runs forward. Failures are logged to Crashlytics and then returned as load errors.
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

class SemurahRestoPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: PreferensiRestoForm
) : PagingSource<Int, ListProductItem>() {
    /**
     * Holds the size of the first load, which arrives with no key; later offsets are shifted by
     * it.
     */
    private var initialLoadSize = 1

    /**
     * Returning null makes each refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListProductItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListProductItem> {
        val pageno = params.key ?: 1
        if (params.key == null) initialLoadSize = params.loadSize

        // The first load may be larger than later pages, so later offsets are shifted by the difference
        var offset = (pageno - 1) * params.loadSize
        // Example: a first load of 30 with a page size of 10 gives offsets 0 and 30, then 20 + 20
        // = 40 for page 3.
        val resultOffset = if (pageno == 2) initialLoadSize else offset + (initialLoadSize - params.loadSize)

        form.offset = resultOffset
        return try {
            val result = service.postSemurahRestoPaging(token, form)
            val resultList = result.data.list_product
            // A page shorter than the requested size ends the list.
            val nextPage = if (resultList.size < params.loadSize) null else pageno + 1

            LoadResult.Page(data = resultList, prevKey = null, nextKey = nextPage)
        } catch (exception: IOException) {
            // Network errors carry no HTTP status, so code 0 is sent along with the form as JSON.
            ErrorHelper().sendCrashlyticsError(0, "IOException b2/resto/semurah-resto", "${exception.message}", form.toJson())
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            val raw = exception.response()?.raw() as Response
            ErrorHelper().sendCrashlyticsError(raw.code, raw.request.url.toString(), "${exception.message}", form.toJson())
            return LoadResult.Error(exception)
        }
    }
}
