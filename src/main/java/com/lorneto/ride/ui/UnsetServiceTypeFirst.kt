/*
 * Matches fare quotes whose service type is 0. syncOngkir uses it on the refreshed list.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir

object UnsetServiceTypeFirst : Function1<RideCekOngkir, Boolean> {
    override fun invoke(cekOngkir: RideCekOngkir) = cekOngkir.id_jenis_layanan == 0
}
