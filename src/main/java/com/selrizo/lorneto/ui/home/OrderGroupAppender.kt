/*
 * Puts its single order into the OrderGroup matching a given service id, inside a groups list
 * owned by the caller.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.model.order.OrderGroup

class OrderGroupAppender(
    private val groups: MutableList<OrderGroup>,
    private val item: PesananAktifItem
) : Function1<Any?, Unit> {

    // Adds the item to the group of its service type, creating the group when missing
    fun addOrderToGroup(idJenisLayanan: Int) {
        // A linear search on each call, in list order. New ids are appended, so groups keep the
        // order in which ids first appear.
        val index = groups.map { it.idJenisLayanan }.indexOf(idJenisLayanan)
        if (index == -1) {
            val group = OrderGroup(idJenisLayanan, ArrayList())
            group.listPesanan.add(item)
            groups.add(group)
        } else {
            groups[index].listPesanan.add(item)
        }
    }

    override fun invoke(value: Any?) {
        // A non-Number argument throws ClassCastException; a Number is truncated with toInt, so
        // 4.9 becomes 4.
        addOrderToGroup((value as Number).toInt())
    }
}
