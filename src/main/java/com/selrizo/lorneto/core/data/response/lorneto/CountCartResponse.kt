/*
 * Wraps one non-null CountCart as the data field of a BaseResponseV2 reply.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CountCartResponse(val data: CountCart) : BaseResponseV2()
