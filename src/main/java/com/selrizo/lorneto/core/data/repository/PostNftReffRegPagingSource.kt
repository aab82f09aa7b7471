/*
 * Creates a paging source for NFT referral registrations; the repository supplies the ACI_V2
 * Retrofit client, and the bearer token and form are handed to it as given.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.NftReffUserRegForm
import com.selrizo.lorneto.core.data.paging.source.NftRefferalRegPagingSource

suspend fun postNftReffRegPagingSource(repository: MainRepository, bearer: String, body: NftReffUserRegForm) : NftRefferalRegPagingSource
{
    val destinatonV2 = repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
    return NftRefferalRegPagingSource(destinatonV2, bearer, body)
}
