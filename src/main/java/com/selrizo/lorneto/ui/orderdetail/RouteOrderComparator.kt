/*
 * Sorts route items ascending by urutan_pengiriman; compareValues ranks null before any value.
 */
package com.selrizo.lorneto.ui.orderdetail

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

class RouteOrderComparator : Comparator<RutePerjalananItem> {
    override fun compare(a: RutePerjalananItem, b: RutePerjalananItem): Int = compareValues(a.urutan_pengiriman, b.urutan_pengiriman)
}
