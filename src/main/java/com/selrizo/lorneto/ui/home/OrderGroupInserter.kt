/*
 * Puts one order into the OrderGroup list passed in, under the group whose idJenisLayanan equals
 * the id it is called with.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.model.order.OrderGroup

class OrderGroupInserter(
    private val groups: MutableList<OrderGroup>,
    private val item: PesananAktifItem
) : Function1<Any?, Unit> {

    // Adds the item to the group of its service type, creating the group when missing
    fun addOrderToGroup(idJenisLayanan: Int) {
        // The index comes from a fresh list of ids, so groups never share an id. Ids [6] with id 6
        // gives 0; id 9 gives -1 and creates a group.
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
        // The value is cast to Number and truncated with toInt, so 2.0 selects group 2.
        addOrderToGroup((value as Number).toInt())
    }
}
