/*
 * Builds a fresh ForyouPagingSource on each call, wiring the ACI_V2 routes from the repository's
 * retrofitInstance together with the caller's token and form.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.paging.source.ForyouPagingSource

suspend fun MainRepository.createForyouPagingSource(token: String, form: PreferensiRestoForm):
        ForyouPagingSource {
    val routes = retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
    return ForyouPagingSource(routes, token, form)
}
