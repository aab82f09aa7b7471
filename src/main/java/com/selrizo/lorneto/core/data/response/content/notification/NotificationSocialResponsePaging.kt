/*
 * Extends ContentResponse with one non-null SocialNotificationPaging payload held in data.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class NotificationSocialResponsePaging (
    val data :  SocialNotificationPaging,
) : ContentResponse()
