/*
 * Extends ContentResponse with one non-null SocialNotificationCount payload held in data.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class NotificationSocialCountResponse (
    val data :  SocialNotificationCount,
) : ContentResponse()
