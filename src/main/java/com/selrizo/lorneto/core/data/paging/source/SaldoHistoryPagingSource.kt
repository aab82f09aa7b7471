/*
 * Pages a user's balance transaction history for the Paging library, building a fresh
 * SaldoHistoryForm from constructor values and the computed offset on each load. Page keys begin
 * at 1. The first load's size is kept so that later offsets start right after the rows it
 * returned. Only forward paging is supported, and the list ends when a page returns fewer rows
 * than params.loadSize. Failures are reported through ErrorHelper with the form as JSON and
 * returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.SaldoHistoryForm
import com.selrizo.lorneto.core.data.response.lorneto.ListSaldoHistory
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson

import java.io.IOException

import retrofit2.HttpException

class SaldoHistoryPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val via: String,
    private val version_code: Int,
    private val version_name: String,
    private val uuid: String,
    private val id_user: Int,
    private val start_date: String,
    private val end_date: String,
    private val filter: String,
    private val limit: Int
) : PagingSource<Int, ListSaldoHistory>() {

    /**
     * This is overwritten only when a load has no key, meaning the first load of this instance.
     */
    private var initialLoadSize = 1

    /**
     * With no refresh key, a refresh always starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ListSaldoHistory>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListSaldoHistory> {

        val current = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // Item offset of this page; the first load fetched initialLoadSize items
        val offset: Int =
            if (current == 2) initialLoadSize else ((current - 1) * params.loadSize) + (initialLoadSize - params.loadSize)

        // The request's limit is the constructor value rather than params.loadSize, while nextKey
        // below compares the returned row count with params.loadSize. For key 2 the offset equals
        // the first load's size.
        val form = SaldoHistoryForm(
            via = via,
            version_code = version_code,
            version_name = version_name,
            uuid = uuid,
            id_user = id_user,
            limit = limit,
            offset = offset,
            start_date = start_date,
            end_date = end_date,
            filter = filter
        )

        return try {
            // The token is sent with a Bearer prefix, and the form carries paging and the date
            // range.
            val response =
                service.postSaldoHistoryPaging("Bearer $token", form)
            LoadResult.Page(
                data = response.data.riwayat_transaksi,
                prevKey = null,
                nextKey = if (response.data.riwayat_transaksi.size < params.loadSize) null else current + 1
            )
        } catch (exception: IOException) {
            // Network failures have no status code, so 0 and a fixed label are reported.
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "IOException poin/history",
                message = exception.message.toString(),
                form = form.toJson()
            )
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // HTTP failures report the real status code and request URL with the same form JSON.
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
