/*
 * Builds the top-rating paging source for MainRepository, passing token and PreferensiRestoForm
 * through unchanged.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.paging.source.TopRatingPagingSource

suspend fun MainRepository.topRatingPagingSource(
    token: String, form: PreferensiRestoForm
): TopRatingPagingSource {
    // DesClient.ACI_V2 selects which Retrofit setup the paging source queries.
    return TopRatingPagingSource(
        retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2), token, form
    )
}
