/*
 * Builds a new ProdukRestoPagingSource per call, passing the ACI_V2 routes from retrofitInstance
 * plus the token, idMerchant, category, limit and credential map unchanged.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.source.ProdukRestoPagingSource

suspend fun MainRepository.createProdukRestoPagingSource(
    token: String, idMerchant: Int, category: Int, limit: Int, credential: Map<String, Any>
):
        ProdukRestoPagingSource {
    val routes = retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
    return ProdukRestoPagingSource(routes, token, idMerchant, category, limit, credential)
}
