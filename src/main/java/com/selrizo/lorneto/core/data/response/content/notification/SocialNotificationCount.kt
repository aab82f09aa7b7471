/*
 * Wraps the unread social-notification count, held as a CountSocial value.
 */
package com.selrizo.lorneto.core.data.response.content.notification

data class SocialNotificationCount(
	val unread_notification: CountSocial
)
