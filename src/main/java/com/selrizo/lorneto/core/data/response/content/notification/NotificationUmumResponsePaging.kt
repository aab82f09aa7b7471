/*
 * Paged response body carrying a general-notification page, on top of the fields it inherits from
 * BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import com.selrizo.lorneto.core.data.response.BaseResponse

data class NotificationUmumResponsePaging(
	val data: UmumNotificationPaging
): BaseResponse()
