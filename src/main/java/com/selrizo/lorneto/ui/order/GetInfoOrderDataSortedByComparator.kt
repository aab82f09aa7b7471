/*
 * Orders route items by urutan_pengiriman from lowest to highest. Equal values compare as 0, so a
 * stable sort keeps their input order.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

class GetInfoOrderDataSortedByComparator: kotlin.Comparator <RutePerjalananItem> {
    override fun compare(a: RutePerjalananItem, b: RutePerjalananItem): Int {
        val first: Int = a.urutan_pengiriman
        val second: Int = b.urutan_pengiriman
        return compareValues(first, second)
    }
}
