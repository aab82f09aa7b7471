/*
 * Extends BaseResponse and carries an ImageEatline payload in its data property.
 */
package com.selrizo.lorneto.core.data.response.content

import com.selrizo.lorneto.core.data.response.BaseResponse

class ImageEatlineResponse(val data: ImageEatline) : BaseResponse() {
}
