/*
 * Orders vehicle priority entries by id_layanan from highest to lowest by swapping the compared
 * arguments.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.local.entity.DataVehiclePriority

internal class VehicleLayananDescending : Comparator<DataVehiclePriority> {
    override fun compare(a: DataVehiclePriority, b: DataVehiclePriority): Int {
        return compareValues(b.id_layanan, a.id_layanan)
    }
}
