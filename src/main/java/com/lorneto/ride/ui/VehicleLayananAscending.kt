/*
 * Orders vehicle priority entries by id_layanan from lowest to highest, using compareValues.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.local.entity.DataVehiclePriority

internal class VehicleLayananAscending : Comparator<DataVehiclePriority> {
    override fun compare(a: DataVehiclePriority, b: DataVehiclePriority): Int {
        return compareValues(a.id_layanan, b.id_layanan)
    }
}
