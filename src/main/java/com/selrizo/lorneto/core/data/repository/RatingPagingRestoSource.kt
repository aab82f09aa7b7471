/*
 * Builds the paging source for merchant ratings, using the repository's Retrofit client for
 * DesClient.ACI and passing the query parameters through unchanged.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.source.RatingRestoPagingSource

/**
 * The token, merchant id, filter, sort and primary map are forwarded unchanged.
 */
suspend fun getRatingPagingRestoSource(repository: MainRepository, token: String, idMerchant: Int, filter: String, sort: String,
    primary: Map<String, String>
)= RatingRestoPagingSource(
    repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI),
    token, idMerchant, filter, sort, primary
)
