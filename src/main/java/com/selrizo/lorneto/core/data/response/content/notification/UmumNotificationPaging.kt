/*
 * Holds a page of general notifications typed as the local ListUmumNotification entity, which is
 * empty when the constructor is called without a list.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import com.selrizo.lorneto.core.data.local.entity.ListUmumNotification

data class UmumNotificationPaging(
	val list_notif: List<ListUmumNotification> = emptyList()
)
