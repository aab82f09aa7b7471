package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem

class RutePerjalananUrutanComparator : Comparator<RutePerjalananItem> {
    override fun compare(a: RutePerjalananItem, b: RutePerjalananItem): Int {
        // compareValues orders a null urutan_pengiriman before any non-null value.
        return compareValues(a.urutan_pengiriman, b.urutan_pengiriman)
    }
}
