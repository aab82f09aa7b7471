/*
 * Response extending BaseResponse that carries a MissionClaim payload, which has no default.
 */
package com.selrizo.lorneto.core.data.response

data class MisiClaimResponse(
    val data: MissionClaim
):BaseResponse()
