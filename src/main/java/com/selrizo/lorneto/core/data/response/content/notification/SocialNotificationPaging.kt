/*
 * Holds a page of social notifications as local NotificationSocial entities, which is empty when
 * the constructor is called without a list.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import com.selrizo.lorneto.core.data.local.entity.NotificationSocial

data class SocialNotificationPaging(
	val list_notification: List<NotificationSocial> = emptyList()
)
