/*
 * Places one order into a shared list of OrderGroup, keyed by service id; each call with an id
 * files the same item.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.model.order.OrderGroup

class OrderGroupAdder(
    private val groups: MutableList<OrderGroup>,
    private val item: PesananAktifItem
) : Function1<Any?, Unit> {

    // Adds the item to the group of its service type, creating the group when missing
    fun addOrderToGroup(idJenisLayanan: Int) {
        // If groups hold ids [2, 5], id 5 gives index 1 and the item joins that group, while id 7
        // gives -1 and a new group is added.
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
        // The argument must be a Number and is truncated, so 3.0 files the item under 3.
        addOrderToGroup((value as Number).toInt())
    }
}
