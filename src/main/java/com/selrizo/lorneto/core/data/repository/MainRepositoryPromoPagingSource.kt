/*
 * Builds a PromoPagingSource from a route service taken from the shared Retrofit instance, plus
 * the caller's token and form.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.paging.source.PromoPagingSource

suspend fun MainRepository.createPromoPagingSource(
    token : String,
    resto: PromoRestoForm
): PromoPagingSource {

    // The ACI_V2 client supplies the routes this source pages through.
    val apiService: RetrofitRoutes =
        retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
    return PromoPagingSource(apiService, token, resto)
}
