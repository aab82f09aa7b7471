/*
 * Extends ContentResponse with one non-null SocialNotification payload held in data.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class NotificationSocialResponse(
    val data : SocialNotification,
) : ContentResponse()
