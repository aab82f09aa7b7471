/*
 * Builds the paging source for repeat-order history as an extension on MainRepository, handing it
 * the Retrofit client selected by DesClient.ACI_V2 plus the token and form unchanged.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.paging.source.HistoryRepeatOrderPagingSource

suspend fun MainRepository.createRepeatOrderPagingSource(
    token: String,
    form: OrderTrxHistoryForm
): HistoryRepeatOrderPagingSource {
    return HistoryRepeatOrderPagingSource(
        retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2), token, form
    )
}
