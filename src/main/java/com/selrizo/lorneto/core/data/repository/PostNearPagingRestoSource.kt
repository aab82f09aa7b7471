/*
 * Builds a paging source for nearby listings that sends the given bearer token and form through
 * the repository's ACI_V2 Retrofit client.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.NearRestoForm
import com.selrizo.lorneto.core.data.paging.source.NearbyPagingSource

suspend fun postNearPagingRestoSource(repository: MainRepository, bearer: String, body: NearRestoForm) : NearbyPagingSource
{
    val destinatonV2 = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
    return NearbyPagingSource(destinatonV2, bearer, body)
}
