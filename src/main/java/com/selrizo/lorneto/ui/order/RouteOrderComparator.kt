/*
 * Sorts RutePerjalananItem values in ascending order of urutan_pengiriman, using compareValues.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

class RouteOrderComparator: Comparator<RutePerjalananItem> {
    override fun compare(first: RutePerjalananItem, second: RutePerjalananItem): Int
        = compareValues(first.urutan_pengiriman, second.urutan_pengiriman)
}
