/*
 * Carries a DataTopTier payload on BaseResponseV2; the payload has no default, so callers must
 * supply it.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

data class TopTierResponse(
    val `data`: DataTopTier
):BaseResponseV2()
