/*
 * Wraps a RideCekOngkir payload alongside the fields inherited from BaseResponseV2.
 */
package com.selrizo.lorneto.core.data.response.ride

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class CarCekOngkirResponse(
    val `data`: RideCekOngkir = RideCekOngkir()
) : BaseResponseV2()
