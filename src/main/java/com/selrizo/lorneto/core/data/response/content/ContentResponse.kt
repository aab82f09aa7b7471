/*
 * Abstract response base that adds a metadata field, defaulting to a new Metadata, on top of
 * BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.content

import com.selrizo.lorneto.core.data.response.BaseResponse

abstract class ContentResponse(
    val metadata: Metadata = Metadata()
): BaseResponse() {
}
