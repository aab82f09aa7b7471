/*
 * Writes a "Kirim barang ke …" line into the shared holder ref from the receivers' names. Lists of
 * two or more append names to ref's current text before the prefix is added.
 */
package com.lorneto.history.ui.orderactive

import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import kotlin.jvm.internal.Ref

class ReceiverLabelBuilder(
    private val list: List<DataPesananItem>,
    private val ref: Ref.ObjectRef<String>
): (Int) -> Unit {
    override fun invoke(layananId: Int) {
        buildReceiverLabel(layananId)
    }

    private fun buildReceiverLabel(layananId: Int) {
        // Receivers A, B, C give "A, B dan 1 penerima lainnya"; the last receiver's name is never
        // added.
        list.forEachIndexed { index, item ->
            if(list.size > 1){
                if(list.lastIndex == index){
                    ref.element = ref.element + " dan ${list.size - list.lastIndex} penerima lainnya"
                } else{
                    if(index == list.lastIndex - 1){
                        ref.element = ref.element + item.nama_penerima
                    }else{
                        ref.element = ref.element + "${item.nama_penerima}, "
                    }

                }
            } else{
                ref.element = item.nama_penerima
            }
        }
        // This runs even for an empty list, so ref then becomes the prefix plus its starting text.
        ref.element = "Kirim barang ke ${ref.element}"
    }
}
