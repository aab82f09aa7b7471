/*
 * Orders route items ascending by urutan_pengiriman through compareValues, so sorting with it
 * follows that field's natural order.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

class RutePerjalananComparator : Comparator<RutePerjalananItem> {
    override fun compare(first: RutePerjalananItem, second: RutePerjalananItem): Int {
        return compareValues(
            first.urutan_pengiriman,
            second.urutan_pengiriman
        )
    }

}
