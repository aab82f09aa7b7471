/*
 * Sorts route items ascending by urutan_pengiriman. compareValues places null before any value if
 * that property is nullable.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

class RutePerjalananItemComparator : Comparator<RutePerjalananItem> {
    override fun compare(
        o1: RutePerjalananItem,
        o2: RutePerjalananItem
    ): Int {
        return compareValues(o1.urutan_pengiriman, o2.urutan_pengiriman)
    }
}
