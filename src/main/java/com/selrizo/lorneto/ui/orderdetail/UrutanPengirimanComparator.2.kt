package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import kotlin.comparisons.compareValues

/**
 * Sorts route items by urutan_pengiriman ascending; compareValues puts null before any value.
 */
class UrutanPengirimanComparator : Comparator<RutePerjalananItem> {
    override fun compare(a: RutePerjalananItem, b: RutePerjalananItem): Int = compareValues(
        a.urutan_pengiriman,
        b.urutan_pengiriman
    )
}
