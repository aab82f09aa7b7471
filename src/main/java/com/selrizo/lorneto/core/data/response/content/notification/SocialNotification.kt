/*
 * Holds a list of social notification items, which is empty when the constructor is called without
 * one.
 */
package com.selrizo.lorneto.core.data.response.content.notification

data class SocialNotification(
	val list_notification: List<ListSocialNotification> = emptyList()
)
