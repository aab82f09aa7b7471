/*
 * Creates a paging source for NFT referral orders from the repository's ACI_V2 Retrofit client,
 * the bearer token and the request form.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.NftReffUserForm
import com.selrizo.lorneto.core.data.paging.source.NftRefferalPagingSource

suspend fun postNftReffOrderPagingSource(repository: MainRepository, bearer: String, body: NftReffUserForm) : NftRefferalPagingSource
{
    val destinatonV2 = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
    return NftRefferalPagingSource(destinatonV2, bearer, body)
}
