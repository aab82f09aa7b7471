/*
 * Loads the general notification list page by page from the API and merges each page with read
 * flags kept in the Room database before handing it to Paging. load turns the page key into an
 * offset and sends it with a copy of the base form. On the IO dispatcher it then matches each
 * fetched item against local rows for this user, sets its isRead, and writes the merged rows back.
 * The key starts at 1 and only moves forward, and a short page ends the list. Network and HTTP
 * failures are reported through ErrorHelper and returned as LoadResult.Error.
 */
package com.selrizo.lorneto.core.data.paging.content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount
import com.selrizo.lorneto.core.data.local.room.RoomDB
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.toJson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import retrofit2.HttpException

class NotificationUmumPagingSource(
    private val service: RetrofitRoutes,
    private val appDatabase: RoomDB,
    private val idUser: Int,
    private val token: String,
    private val limit: Int,
    private val baseForm: Map<String, String>
) : PagingSource<Int, ListUmumNotification>() {

    /**
     * Holds the size of the first load so that later offsets skip everything Paging's larger
     * initial request already fetched. It is set only when a load arrives with a null key, so
     * offsets for later pages depend on that first load having run on this same instance.
     */
    private var initialLoadSize = 1
    /**
     * Returning null makes every refresh start again from key 1 rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, ListUmumNotification>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListUmumNotification> {
        val nextPageNumber = params.key ?: 1
        if (params.key == null) {
            initialLoadSize = params.loadSize
        }
        // On the first load params.loadSize equals initialLoadSize, so page 1 gives 0. With an
        // initial load of 60 and later loads of 20, page 2 starts at 60, page 3 at 2*20 + 40 = 80
        // and page 4 at 100.
        val offset =
            if (nextPageNumber == 2) initialLoadSize else ((nextPageNumber - 1) * params.loadSize) + (initialLoadSize - params.loadSize)

        // Working on a copy leaves baseForm unchanged between loads.
        val data = baseForm.toMutableMap().apply {
            put("offset", offset.toString())
            // The limit sent is the size Paging asked for, so the first request can be larger than
            // later ones.
            put("limit", params.loadSize.toString())
        }

        return try {
            val response = service.getUmumNotificationPaging2("Bearer $token", data)
            val list = response.data

            // Merge the read state stored locally into the fetched page and cache it
            withContext(Dispatchers.IO) {
                // The page is returned after this block finishes. Local rows for this user,
                // read from the same offset, supply the read flags.
                val listUmumNotificationDatabase =
                    appDatabase.dao.getAllNotificationListCount(idUser, 80, offset)

                // The IO block returns only after every item is mapped and the rows are inserted,
                // so the page returned below already carries the merged read flags.
                list.list_notif.map { umumNotification ->
                    val dataFiltered = listUmumNotificationDatabase.filter {
                        // Matching uses id_notif converted to Long. Only the first match's flag is
                        // used, and an item with no local row is treated as unread.
                        it.id_notif == umumNotification.id_notif.toLong()
                    }
                    umumNotification.isRead =
                        if (dataFiltered.isNotEmpty()) dataFiltered[0].isRead else false

                    // Every fetched item is written back with isSelected reset to false and
                    // stamped with idUser, so the stored rows follow what the API returned for
                    // this offset.
                    ListUmumNotificationCount(
                        id_notif = umumNotification.id_notif.toLong(),
                        subject = umumNotification.subject,
                        content = umumNotification.content,
                        sent_at = umumNotification.sent_at,
                        content_html = umumNotification.content_html,
                        image_url = umumNotification.image_url,
                        icon = umumNotification.icon,
                        type = umumNotification.type,
                        order_id = umumNotification.order_id,
                        id_transaksi = umumNotification.id_transaksi,
                        status_transaksi = umumNotification.status_transaksi,
                        nominal_penarikan = umumNotification.nominal_penarikan,
                        nominal_admin = umumNotification.nominal_admin,
                        bank_tujuan = umumNotification.bank_tujuan,
                        nomor_rekening = umumNotification.nomor_rekening,
                        nama_rekening = umumNotification.nama_rekening,
                        metode_pembayaran = umumNotification.metode_pembayaran,
                        isSelected = false,
                        isRead = umumNotification.isRead,
                        id_user = idUser
                    )
                }.also { dataUmumNotificationCount ->
                    appDatabase.dao.insertAllNotificationCount(dataUmumNotificationCount)
                }
            }

            // A page shorter than the requested size is taken as the last one. For example, 12
            // items for a load size of 20 ends paging.
            val nextKey = if (list.list_notif.size < params.loadSize) {
                null
            } else {
                // Increment by 1 to fetch next page
                nextPageNumber + 1
            }

            LoadResult.Page(
                data = list.list_notif,
                prevKey = null,
                // Only paging forward.
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // IO failures carry no HTTP status, so code 0 and a fixed label are reported together
            // with the form that was sent.
            ErrorHelper().sendCrashlyticsError(
                code = 0,
                api = "IOException notif/list",
                message = exception.message.toString(),
                form = toJson(data)
            )
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // For HTTP errors, the status code and the request URL are read from the raw OkHttp
            // response.
            val errorResponse = exception.response()?.raw() as Response
            ErrorHelper().sendCrashlyticsError(
                code = errorResponse.code,
                api = errorResponse.request.url.toString(),
                message = exception.message.toString(),
                form = toJson(data)
            )
            LoadResult.Error(exception)
        }
    }
}
