/*
 * Pages merchant ratings for the Paging library. Each request's query map is built from the
 * primary map plus filter, sort, limit and offset. Page keys start at 1, and the first load's size
 * is remembered so that later offsets skip exactly what that load fetched. Only forward paging is
 * offered, and a page shorter than the requested size ends it. On failure a separately built,
 * labelled summary of the request is reported through ErrorHelper, and LoadResult.Error is
 * returned.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.response.lorneto.ListRatingResto
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson

import java.io.IOException

import retrofit2.HttpException

class RatingRestoPagingSource(
    private val service: RetrofitRoutes,
    private val token: String,
    private val id_merchant: Int,
    private val filter: String,
    private val sort: String,
    private val primary: Map<String, String>
) : PagingSource<Int, ListRatingResto>() {

    private var initialLoadSize = 1

    /**
     * A null refresh key restarts every refresh at the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, ListRatingResto>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListRatingResto> {
        val current = params.key ?: 1
        if (params.key == null) {
            // Only the keyless first load sets this. For key 1 the offset then works out to 0.
            initialLoadSize = params.loadSize
        }
        // Item offset of this page; the first load fetched initialLoadSize items
        val offset: Int =
            if (current == 2) initialLoadSize else ((current - 1) * params.loadSize) + (initialLoadSize - params.loadSize)

        // This labelled map is used only in error reports. Its "Page Size" is fixed at 20 whatever
        // loadSize is, and a missing primary entry appears as the text "null".
        val form = mapOf(
            "ID Merchant" to id_merchant,
            "Via" to primary["via"].toString(),
            "Version Code" to primary["version_code"].toString(),
            "Version Name" to primary["version_name"].toString(),
            "UUID" to primary["uuid"].toString(),
            "ID User" to primary["id_user"].toString(),
            "Filter" to filter,
            "Sort" to sort,
            "Page Size" to 20,
            "Offset" to offset
        )

        // Entries put after putAll replace same-named keys from primary, so filter, sort, limit
        // and offset always come from this load. The limit follows params.loadSize, the same value
        // the end-of-list check uses.
        val mapForm = mutableMapOf<String, String>().apply {
            putAll(primary.toMutableMap())
            put("filter", filter)
            put("sort", sort)
            put("limit", params.loadSize.toString())
            put("offset", offset.toString())
        }

        return try {
            // The token gets a Bearer prefix, and the merchant id is passed apart from the query
            // map.
            val rateResponse =
                service.getRatingRestoPaging("Bearer $token", id_merchant, mapForm)
            LoadResult.Page(
                data = rateResponse.data.list_rating,
                prevKey = null,
                nextKey = if (rateResponse.data.list_rating.size < params.loadSize) null else current + 1
            )
        } catch (exception: IOException) {
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "IOException merchant/rating/id_merchant",
                message = exception.message.toString(),
                form = form.toJson()
            )
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // HTTP failures report the actual status code and request URL instead of a fixed
            // label.
            ErrorHelper().sendCrashlyticsError(
                code = exception.response()!!.raw().code,
                api = exception.response()!!.raw().request.url.toString(),
                message = exception.message.toString(),
                form = form.toJson()
            )
            LoadResult.Error(exception)
        }
    }
}
