/*
 * Wraps an Interest payload as data inside a ContentResponse subtype.
 */
package com.selrizo.lorneto.core.data.response.content.interest

import com.selrizo.lorneto.core.data.response.content.ContentResponse

data class InterestResponse(
    val data: Interest
) : ContentResponse()
