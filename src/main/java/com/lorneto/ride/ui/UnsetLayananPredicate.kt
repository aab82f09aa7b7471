/*
 * Matches vehicle priority entries whose id_layanan is 0 and returns false for all others.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.local.entity.DataVehiclePriority

object UnsetLayananPredicate : Function1<DataVehiclePriority, Boolean> {
    override fun invoke(cekOngkir: DataVehiclePriority) = cekOngkir.id_layanan == 0
}
