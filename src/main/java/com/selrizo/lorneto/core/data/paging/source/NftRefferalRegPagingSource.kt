/*
 * Loads NFT referral-registration ranking pages from the server for the Paging library, appending
 * forward only. Each load turns its integer page key into a row offset, writes it into the shared
 * form, posts the form and returns the rows as a page. The first load's size is kept in
 * initialLoadSize so that later offsets skip a first page of any size. Network and HTTP failures
 * are reported through ErrorHelper and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.NftReffUserRegForm
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByRegister
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import okhttp3.Response
import retrofit2.HttpException

class NftRefferalRegPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val form: NftReffUserRegForm,
) :
    PagingSource<Int, ListNftRankByRegister>() {

    /**
     * Holds the size of the keyless first load; the starting 1 is replaced when that load runs.
     */
    private var initialLoadSize = 1


    /**
     * Returning null makes a refresh restart from the keyless first page rather than near the last
     * viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, ListNftRankByRegister>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListNftRankByRegister> {

        val position = params.key ?: 1
        return try {
            // On the first load, remember its size for the offsets of later pages.
            if (params.key == null) {
                initialLoadSize = params.loadSize
            }
            // The offset skips every row already loaded: with a first load of 30 and pages of 10,
            // page 1 starts at 0, page 2 at 30 and page 3 at (3-1)*10+(30-10)=40.
            val offset = if (position == 2) {
                initialLoadSize
            } else {
                ((position - 1) * params.loadSize) + (initialLoadSize - params.loadSize)
            }
            // The same form object serves every load, so its offset is overwritten before each
            // request.
            form.offset = offset

            val response = service.postPagingNftReffByRegister(
                token, form
            )

            val responseData = response.data
            // A short page means the server has no more rows, so appending stops; a full page asks
            // for the next key.
            val nextKey = if (responseData.size < params.loadSize) {
                null
            } else {
                position + 1
            }
            // prevKey stays null because pages are only ever appended after the first.
            LoadResult.Page(
                data = responseData,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "m2/kode-promo/code-promo-order",
                message = e.message.toString(),
                form = toJson(form)
            )
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // The raw OkHttp response supplies the status code and request URL that go into the
            // report.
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
