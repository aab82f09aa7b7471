/*
 * Sorts route items in ascending order of urutan_pengiriman.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

import kotlin.comparisons.compareValues

class UrutanPengirimanComparator : Comparator<RutePerjalananItem> {
    override fun compare(o1: RutePerjalananItem, o2: RutePerjalananItem): Int {
        // compareValues ranks null below any non-null value, so items without an urutan_pengiriman
        // sort first.
        return compareValues(
            o1.urutan_pengiriman,
            o2.urutan_pengiriman
        )
    }
}
