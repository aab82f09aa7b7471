/*
 * Loads one category of a merchant's restaurant products page by page for the Paging library,
 * appending forward only. Each load derives a row offset from its page key and the first load's
 * size. It then builds a fresh request map with that offset and the load size as limit, and posts
 * it; the returned list becomes the page. Network and HTTP failures are logged, reported with the
 * serialized request through ErrorHelper, and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import okhttp3.Response
import retrofit2.HttpException

class ProdukRestoPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val idMerchant: Int,
    private val category: Int,
    private val limit: Int,
    private val credential: Map<String, Any>,
) :
    PagingSource<Int, DataProdukResto>() {

    /**
     * Holds the keyless first load's size, which can differ from later page sizes; the starting 1
     * is overwritten by that load.
     */
    private var initialLoadSize = 1


    /**
     * A refresh always starts again from page 1 because no anchor key is computed.
     */
    override fun getRefreshKey(state: PagingState<Int, DataProdukResto>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataProdukResto> {

        val position = params.key ?: 1
        // On the first load, remember its size for the offsets of later pages.
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // With a first load of 20 and pages of 5, pages 1 to 4 get offsets 0, 20, 25 and 30, so no
        // row is fetched twice.
        val offset = if (position == 2) {
            initialLoadSize
        } else {
            ((position - 1) * params.loadSize) + (initialLoadSize - params.loadSize)
        }


        // The map is built outside the try so that both catch blocks can serialize the exact
        // request; limit equals loadSize, which matches the short-page test below.
        val form = mapOf(
            "id_merchant" to idMerchant,
            "category" to category,
            "primary_credential" to credential,
            "limit" to params.loadSize,
            "offset" to offset,
        )
        return try {
            val response = service.postProdukRestoPaging(
                token, form
            )

            val responseData = response.data
            // Fewer rows than the requested limit mean the list is exhausted, so no next key is
            // given.
            val nextKey = if (responseData.size < params.loadSize) {
                null
            } else {
                position + 1
            }
            // Only forward keys are produced, so prevKey is always null.
            LoadResult.Page(
                data = responseData,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            logError(this, "IO Exception $e")
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "IOException b2/resto/promo",
                message = e.message.toString(),
                form = toJson(form)
            )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            logError(this, "Http Exception $e")
            // The raw OkHttp response gives the status code and the URL actually requested for the
            // error report.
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
