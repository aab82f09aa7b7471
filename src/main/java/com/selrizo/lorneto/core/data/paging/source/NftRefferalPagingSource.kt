/*
 * Pages referral ranking entries for a list that only grows forward. The page key becomes an
 * offset, which is written to the shared form before each post to the service. The offset accounts
 * for the first load being a different size from later pages by remembering the first load size.
 * Paging stops on the first short result. IO and HTTP failures are reported with the serialized
 * form and surfaced as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.NftReffUserForm
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByOrder
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import retrofit2.HttpException

class NftRefferalPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: NftReffUserForm
): PagingSource<Int, ListNftRankByOrder>() {

    /**
     * Set only on the first keyless load and then reused when computing the offsets of later
     * pages.
     */
    private var initialLoadSize = 1

    override fun getRefreshKey(state: PagingState<Int, ListNftRankByOrder>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListNftRankByOrder> {
        return try {
            val currentPage = params.key ?: 1
            if (params.key == null) {
                initialLoadSize = params.loadSize
            }
            // Example: a first load of 15 and a page size of 5 give offset 15 for page 2 and
            // 2*5+(15-5)=20 for page 3.
            val offset = if (currentPage == 2) {
                initialLoadSize
            } else (currentPage - 1) * params.loadSize + (initialLoadSize - params.loadSize)
            form.offset = offset

            val response = service.postPagingNftReffByOrder(token, form)
            // For this endpoint, the data field is itself the list of entries.
            val product = response.data

            // A page shorter than loadSize has no next key, which ends loading.
            val nextKey = if (product.size < params.loadSize) {
                null
            } else {
                currentPage + 1
            }

            LoadResult.Page(
                data = product,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // The IOException report has no HTTP response, so it passes code 0 and a fixed label
            // as the api value.
            ErrorHelper().sendCrashlyticsError(
                0,
                "m2/kode-promo/code-promo-order",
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
