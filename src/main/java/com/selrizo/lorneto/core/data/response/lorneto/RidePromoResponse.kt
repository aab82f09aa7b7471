/*
 * Ride promo response type with no body of its own, so everything it holds comes from
 * BaseResponseV2.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponseV2

class RidePromoResponse : BaseResponseV2()
