/*
 * Writes a summary of merchant names into the shared holder ref when invoked. Lists of two or more
 * append to ref's current text, one item replaces it, and an empty list leaves it unchanged.
 */
package com.lorneto.history.ui.orderactive

import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import kotlin.jvm.internal.Ref

class ShopLabelBuilder(
    private val list: List<DataPesananItem>,
    private val ref: Ref.ObjectRef<String>
): (Int) -> Unit {
    override fun invoke(layananId: Int) {
        buildShopLabel(layananId)
    }

    private fun buildShopLabel(layananId: Int) {
        // Shops A, B, C give "A, B dan 1 toko lainnya", leaving out the last shop's name.
        list.forEachIndexed { index, item ->
            if(list.size > 1){
                if(list.lastIndex == index){
                    ref.element = ref.element + " dan ${list.size - list.lastIndex} toko lainnya"
                } else{
                    if(index == list.lastIndex - 1){
                        ref.element = ref.element + item.nama_merchant
                    }else{
                        ref.element = ref.element + "${item.nama_merchant}, "
                    }

                }
            } else{
                ref.element = item.nama_merchant
            }
        }
    }
}
