/*
 * Returns a new PreferensiPagingSource each time it is called, built from the ACI_V2 routes of
 * retrofitInstance and the given token and form.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.paging.source.PreferensiPagingSource

suspend fun MainRepository.createPreferensiPagingSource(token: String, form: PreferensiRestoForm):
        PreferensiPagingSource {
    val routes = retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
    return PreferensiPagingSource(routes, token, form)
}
