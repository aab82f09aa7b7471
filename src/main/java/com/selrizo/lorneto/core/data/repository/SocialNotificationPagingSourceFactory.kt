/*
 * Builds a NotificationSocialPagingSource on the CONTENT Retrofit client, forwarding the token,
 * the limit and the form map unchanged and in that order.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.content.NotificationSocialPagingSource

internal suspend fun ContentRepository.createSocialNotificationPagingSource(
    token: String,
    limit: Int,
    form: Map<String, String>
): NotificationSocialPagingSource {
    return NotificationSocialPagingSource(
        retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT),
        token,
        limit,
        form
    )
}
