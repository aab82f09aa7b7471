/*
 * Response body that carries one general-notification payload, on top of the fields it inherits
 * from BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.content.notification

import com.selrizo.lorneto.core.data.response.BaseResponse

data class NotificationUmumResponse(
	val data: UmumNotification
): BaseResponse()
