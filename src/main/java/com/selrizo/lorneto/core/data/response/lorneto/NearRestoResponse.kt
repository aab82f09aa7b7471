/*
 * Wraps a required DataRestoResponse as data on top of BaseResponseV2.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class NearRestoResponse(

    val data: DataRestoResponse

) : BaseResponseV2()
