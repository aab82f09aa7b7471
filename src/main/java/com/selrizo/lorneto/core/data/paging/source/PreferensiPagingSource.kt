/*
 * Pages restaurant product lists for a preference form through the Paging library, appending
 * forward only. Each load maps its page key to a row offset, stores it in the shared form, and
 * posts the form to one of two endpoints depending on whether a menu-category filter is set. The
 * product list inside the response becomes the page. The first load's size is kept so that later
 * offsets skip its rows, and failures are reported through ErrorHelper and returned as
 * LoadResult.Error.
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

class PreferensiPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: PreferensiRestoForm,
) : PagingSource<Int, ListProductItem>() {

    /**
     * The offset formula needs the size of the keyless first load; the starting 1 is replaced by
     * that load.
     */
    private var initialLoadSize = 1


    /**
     * Null here sends a refresh back to the first page with offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ListProductItem>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListProductItem> {
        val position = params.key ?: 1
        return try {
            // On the first load, remember its size for the offsets of later pages.
            if (params.key == null) {
                initialLoadSize = params.loadSize
            }

            // Page 2 starts right after the first load, and each later page adds one loadSize; a
            // first load of 45 and pages of 15 give offsets 0, 45, 60 and 75.
            val offset = if (position == 2) {
                initialLoadSize
            } else {
                ((position - 1) * params.loadSize) + (initialLoadSize - params.loadSize)
            }
            form.offset = offset
            // An empty category filter selects postTopTierResto, otherwise
            // postPreferensiPagingResto is called; both responses are read the same way below.
            val response =
                if (form.filter_kategori_menu.isEmpty()) service.postTopTierResto(token, form)
                else service.postPreferensiPagingResto(token, form)

            val responseData = response.data
            // Fewer products than loadSize means the list is exhausted, so nextKey is null and no
            // further load is requested.
            val nextKey = if (responseData.list_product.size < params.loadSize) {
                null
            } else {
                position + 1
            }
            LoadResult.Page(
                data = responseData.list_product,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "IOException b2/resto/preferensi",
                message = e.message.toString(),
                form = toJson(form)
            )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // The status code and request URL for the report come from the raw OkHttp response.
            val response = e.response()?.raw() as Response
            val errorUrl = response.request.url
            ErrorHelper().sendCrashlyticsError(
                code = response.code,
                api = errorUrl.toString(),
                message = e.message.toString(),
                form = toJson(form)
            )
            LoadResult.Error(e)
        }
    }

}
