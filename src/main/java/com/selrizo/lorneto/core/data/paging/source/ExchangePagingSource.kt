/*
 * Pages exchange items from ContentRepository with integer page keys starting at 1, one repository
 * call per page. Network and HTTP failures become LoadResult.Error, and a refresh restarts near
 * the user's scroll position.
 */
package com.selrizo.lorneto.core.data.paging.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.repository.ContentRepository
import com.selrizo.lorneto.core.data.response.ItemExchange
import java.io.IOException
import retrofit2.HttpException

class ExchangePagingSource(
    private val contentRepository: ContentRepository
) : PagingSource<Int, ItemExchange>() {

    private val STARTING_PAGE_INDEX = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemExchange> {
        // A null key means the first load, or a refresh with no anchor, so loading starts at page
        // 1.
        val currentKey = params.key ?: STARTING_PAGE_INDEX

        return try {
            val exchanges = contentRepository.getExchanges(currentKey).items
            // Advances one page per load, since each load fetches a single API page. An
            // empty response ends paging.
            val nextKey = if (exchanges.isEmpty()) null else currentKey + 1
            // Page 1 has no earlier page; page 3, for example, gets prevKey 2.
            val prevKey = if (currentKey == STARTING_PAGE_INDEX) null else currentKey - 1

            LoadResult.Page(
                data = exchanges,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ItemExchange>): Int? {
        // Recovers the anchored page's own key: its prevKey plus one, or its nextKey minus one
        // when prevKey is null, as on page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
