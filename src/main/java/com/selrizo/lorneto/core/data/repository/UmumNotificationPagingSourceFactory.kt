/*
 * Builds a NotificationUmumPagingSource on the ACI Retrofit client rather than CONTENT. It also
 * hands over the repository's appDatabase and the user id, placed ahead of the token, limit and
 * form.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.content.NotificationUmumPagingSource

internal suspend fun ContentRepository.createUmumNotificationPagingSource(
    idUser: Int,
    token: String,
    limit: Int,
    form: Map<String, String>
): NotificationUmumPagingSource {
    return NotificationUmumPagingSource(
        retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI), appDatabase, idUser, token, limit, form
    )
}
