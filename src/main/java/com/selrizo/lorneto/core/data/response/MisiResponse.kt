/*
 * Response extending BaseResponse that carries a Mission payload, defaulting to a new Mission.
 */
package com.selrizo.lorneto.core.data.response

data class MisiResponse(
    val data: Mission = Mission(),
) : BaseResponse()
