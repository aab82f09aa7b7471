/*
 * Holds a list of general notification items, which is empty when the constructor is called
 * without one.
 */
package com.selrizo.lorneto.core.data.response.content.notification

data class UmumNotification(
	val list_notif: List<ListUmumNotification> = emptyList()
)
