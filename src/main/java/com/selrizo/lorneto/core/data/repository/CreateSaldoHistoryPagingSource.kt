/*
 * Builds a SaldoHistoryPagingSource by taking the RetrofitRoutes client for DesClient.ACI from the
 * repository's retrofitInstance and handing it to the paging source together with every request
 * parameter, unchanged.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.paging.source.SaldoHistoryPagingSource

suspend fun MainRepository.createSaldoHistoryPagingSource(
    token:String,
    via:String,
    version_code:Int,
    version_name:String,
    uuid:String,
    id_user:Int,
    start_date:String,
    end_date:String,
    filter:String,
    limit:Int
):SaldoHistoryPagingSource{
    // The cast throws ClassCastException if provideRetrofits returns anything other than a
    // RetrofitRoutes for this client.
    val retrofits =
        this.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI) as RetrofitRoutes
    return SaldoHistoryPagingSource(
        retrofits,
        token,
        via,
        version_code,
        version_name,
        uuid,
        id_user,
        start_date,
        end_date,
        filter,
        limit
        )
}
