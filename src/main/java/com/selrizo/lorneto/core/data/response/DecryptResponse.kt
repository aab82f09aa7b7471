/*
 * Extends ContentResponse with a required data field that carries the DataDecryptItem wrapper.
 */
package com.selrizo.lorneto.core.data.response

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class DecryptResponse(
    val data: DataDecryptItem
) : ContentResponse()
