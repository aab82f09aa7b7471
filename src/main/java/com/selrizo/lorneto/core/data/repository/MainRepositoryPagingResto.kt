/*
 * Adds to MainRepository a factory for a paging source over promo restaurants.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitRoutes
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.paging.source.JastipPagingSource

suspend fun MainRepository.postPagingResto(token: String, resto: PromoRestoForm) : JastipPagingSource{
        // Each call builds a new source on the ACI_V2 client, with the token and form passed
        // through as given.
        return JastipPagingSource(retrofitInstance.provideRetrofits(
          RetrofitInstance.DesClient.ACI_V2), token, resto)
}
