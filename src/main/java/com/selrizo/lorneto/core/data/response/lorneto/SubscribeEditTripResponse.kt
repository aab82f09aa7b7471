/*
 * Extends BaseResponseV2 with a data property holding an InfoTrip, by default a fresh InfoTrip().
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class SubscribeEditTripResponse (
     val data: InfoTrip = InfoTrip(),
): BaseResponseV2()
