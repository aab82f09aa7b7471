/*
 * Loads the order history by posting a form and returns the result as a single page. Failures are
 * reported to Crashlytics with the form as JSON and returned as LoadResult.Error. This class never
 * changes the form between loads, so each request sends the same body.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import okhttp3.Response
import retrofit2.HttpException

class HistoryRepeatOrderPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: OrderTrxHistoryForm
) : PagingSource<Int, DataRiwayatPesananItem>() {

    private var STARTING_PAGE_INDEX = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataRiwayatPesananItem> {
        val currentKey = params.key ?: STARTING_PAGE_INDEX

        return try {
            val response = service.postHistoryPagingOrder(token, form)
            val data = response.data
            val nextKey = if (data.data_riwayat_pesanan.isEmpty()) {
                null
            } else {
                currentKey + (params.loadSize / 20)
            }
            // Both keys are null, so the Paging library stops after this load and treats the list
            // as complete.
            LoadResult.Page(
                data = data.data_riwayat_pesanan,
                prevKey = null,
                nextKey = null
            )
        } catch (exception: IOException) {
            // No HTTP response exists here, so the report uses status 0 and a fixed route label.
            ErrorHelper().sendCrashlyticsError(
                0,
                "IOException u2/history-order/riwayat-pesanan",
                exception.message.toString(),
                form.toJson()
            )
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // The raw OkHttp response supplies the status code and request URL for the report.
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

    /**
     * Null means a refresh starts over with no key.
     */
    override fun getRefreshKey(state: PagingState<Int, DataRiwayatPesananItem>): Int? {
        return null
    }

}
