/*
 * Orders route stops by urutan_pengiriman ascending through compareValues; if that field is
 * nullable, nulls sort first.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

class RutePerjalananUrutanComparator : Comparator<RutePerjalananItem> {
    override fun compare(a: RutePerjalananItem, b: RutePerjalananItem): Int =
        compareValues(a.urutan_pengiriman, b.urutan_pengiriman)
}
