/*
 * Extends BaseResponseV2 with a data field holding a PerjalananKebaikanItem; every level has
 * defaults, so a no-argument instance nests complete objects.
 */
package com.selrizo.lorneto.core.data.response.ride

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class RidePerjalananKebaikanResponse(
    val data: PerjalananKebaikanItem = PerjalananKebaikanItem(),
) : BaseResponseV2()
