/*
 * Extends BaseResponseV2 with a data field holding one DataRideCarItem, which defaults to a newly
 * built instance.
 */
package com.selrizo.lorneto.core.data.response.ride

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class RideCarCekOngkirResponse(
    val data: DataRideCarItem = DataRideCarItem(),
) : BaseResponseV2()
