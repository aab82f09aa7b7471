/*
 * Adds a required DataSaldoPoin payload to the fields inherited from BaseResponse.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class SaldoUpdateResponse (
    val data: DataSaldoPoin
):BaseResponse()
