/*
 * Wraps a caller-owned OrderGroup list and one order; invoking it with a service id files that
 * order into the matching group.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.model.order.OrderGroup

class OrderGroupCollector(
    private val groups: MutableList<OrderGroup>,
    private val item: PesananAktifItem
) : Function1<Any?, Unit> {

    // Adds the item to the group of its service type, creating the group when missing
    fun addOrderToGroup(idJenisLayanan: Int) {
        // Ids [1, 3] with id 3 give index 1 and append to that list; id 8 gives -1 and adds a new
        // group at the end.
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
        // Calling it twice with the same id adds the item twice to that group.
        addOrderToGroup((value as Number).toInt())
    }
}
