/*
 * Writes a destinations summary into the shared holder ref when invoked, in the same form as the
 * destination label: each order is named by its merchant name, or by RouteMap's locality for its
 * destination address when the name is empty.
 */
package com.lorneto.history.ui.orderactive

import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.utils.RouteMap
import kotlin.jvm.internal.Ref

class DestinationLocalityBuilder(
    private val list: List<DataPesananItem>,
    private val ref: Ref.ObjectRef<String>
): (Int) -> Unit {
    override fun invoke(layananId: Int) {
        buildDestinationLocality(layananId)
    }

    private fun buildDestinationLocality(layananId: Int) {
        list.forEachIndexed { index, item ->
            if(list.size > 1){
                // The last pass adds only " dan 1 tujuan lainnya", since size minus lastIndex is
                // 1; earlier passes add names, with ", " after all but the second-to-last.
                if(list.lastIndex == index){
                    ref.element = ref.element + " dan ${list.size - list.lastIndex} tujuan lainnya"
                } else{
                    if(index == list.lastIndex - 1){
                        ref.element = ref.element + "${if (item.nama_merchant.isNotEmpty()) item.nama_merchant
                        else RouteMap.getLocalityByAddress(item.alamat_tujuan)}"
                    }else{
                        ref.element = ref.element + "${if(item.nama_merchant.isNotEmpty()){
                            item.nama_merchant
                        } else RouteMap.getLocalityByAddress(item.alamat_tujuan)}, "
                    }

                }
            } else{
                // One item replaces ref, dropping any starting text.
                ref.element = if(item.nama_merchant.isNotEmpty()){
                    item.nama_merchant
                } else RouteMap.getLocalityByAddress(item.alamat_tujuan)
            }
        }
    }
}
