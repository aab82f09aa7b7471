/*
 * Builds a LikeVideoPagingSource that uses the Retrofit client for the CONTENT service.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.paging.content.LikeVideoPagingSource

/**
 * As an extension on ContentRepository, it can only use members that are visible outside the
 * class, such as retrofitInstance.
 */
suspend fun ContentRepository.createLikeVideoPagingSource(
    token: String,
    limit: Int,
    idEatline: String,
    map: Map<String, String>
): LikeVideoPagingSource = LikeVideoPagingSource(
    retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.CONTENT),
    token,
    limit,
    idEatline,
    map
)
