/*
 * Wraps a DataEncryptItem as the data payload of a ContentResponse.
 */
package com.selrizo.lorneto.core.data.response

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class EncryptResponse(
    val data: DataEncryptItem,
) : ContentResponse()
