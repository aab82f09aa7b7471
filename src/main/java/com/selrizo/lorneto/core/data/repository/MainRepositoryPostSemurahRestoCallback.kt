/*
 * Builds a SemurahRestoPagingSource on each invoke call from the repository's Retrofit client for
 * the ACI_V2 setting, the stored token and the stored form.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.paging.source.SemurahRestoPagingSource
import kotlinx.coroutines.CoroutineScope

internal class MainRepositoryPostSemurahRestoCallback(
    private val repository: MainRepository,
    private val token: String,
    private val form: PreferensiRestoForm
) {
    /**
     * Each call creates a new paging source.
     */
    suspend operator fun invoke(
        scope: CoroutineScope
    ): SemurahRestoPagingSource = SemurahRestoPagingSource(
        repository.retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2),
        token,
        form
    )
}
