package com.lorneto.history.ui.orderactive

import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import kotlin.jvm.internal.Ref

/**
 * Fills ref with an image and ref1 with a merchant-name summary.
 */
class MerchantLabelBuilder(
    private val list: List<DataPesananItem>,
    private val ref: Ref.ObjectRef<String>,
    private val ref1: Ref.ObjectRef<String>,
): (Int) -> Unit {
    override fun invoke(layananId: Int) {
        buildMerchantLabel(layananId)
    }

    /**
     * ref is overwritten on each pass, so it ends holding the last item's image. An empty list
     * leaves both refs unchanged.
     */
    private fun buildMerchantLabel(layananId: Int) {
        list.forEachIndexed { index, item ->
            ref.element = item.image_merchant
            if(list.size > 1){
                if(list.lastIndex == index){
                    // Items A, B, C give "A, B dan 1 resto lainnya".
                    ref1.element = ref1.element + " dan ${list.size - list.lastIndex} resto lainnya"
                } else{
                    if(index == list.lastIndex - 1){
                        ref1.element = ref1.element + item.nama_merchant
                    }else{
                        ref1.element = ref1.element + "${item.nama_merchant}, "
                    }

                }
            } else{
                ref1.element = item.nama_merchant
            }
        }
    }
}
