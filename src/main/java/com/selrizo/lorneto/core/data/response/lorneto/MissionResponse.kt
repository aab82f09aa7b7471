/*
 * Wraps a required Mission as data on top of BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class MissionResponse(

    val data: Mission

) :BaseResponse()
