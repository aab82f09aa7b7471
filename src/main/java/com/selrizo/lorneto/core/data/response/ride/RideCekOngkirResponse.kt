/*
 * Extends BaseResponseV2 with a data field carrying one RideCekOngkir, constructed by default when
 * no value is passed.
 */
package com.selrizo.lorneto.core.data.response.ride

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class RideCekOngkirResponse(
    val data: RideCekOngkir = RideCekOngkir(),
) : BaseResponseV2()
