/*
 * Adds one order to the OrderGroup list the caller shares, grouping by service id, and creates
 * groups on demand.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.model.order.OrderGroup

class OrderGroupRegistrar(
    private val groups: MutableList<OrderGroup>,
    private val item: PesananAktifItem
) : Function1<Any?, Unit> {

    // Adds the item to the group of its service type, creating the group when missing
    fun addOrderToGroup(idJenisLayanan: Int) {
        // Groups [4, 2] with id 2 give index 1, so the item joins the second group; an unseen id
        // such as 10 gives -1 and appends a group.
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
        // The value is cast to Number (other types throw) and truncated with toInt before lookup.
        addOrderToGroup((value as Number).toInt())
    }
}
