package com.lorneto.history.ui.orderactive

import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import kotlin.jvm.internal.Ref

/**
 * Fills image with a merchant image and label with a merchant-name summary.
 */
class MerchantLabelBuilder(
    private val list: List<DataPesananItem>,
    private val image: Ref.ObjectRef<String>,
    private val label: Ref.ObjectRef<String>,
): (Int) -> Unit {
    override fun invoke(layananId: Int) {
        buildMerchantLabel(layananId)
    }

    /**
     * image is overwritten on each pass, so it ends holding the last item's image. An empty list
     * leaves both refs unchanged.
     */
    private fun buildMerchantLabel(layananId: Int) {
        list.forEachIndexed { index, item ->
            image.element = item.image_merchant
            if(list.size > 1){
                if(list.lastIndex == index){
                    // Items A, B, C give "A, B dan 1 resto lainnya".
                    label.element = label.element + " dan ${list.size - list.lastIndex} resto lainnya"
                } else{
                    if(index == list.lastIndex - 1){
                        label.element = label.element + item.nama_merchant
                    }else{
                        label.element = label.element + "${item.nama_merchant}, "
                    }

                }
            } else{
                label.element = item.nama_merchant
            }
        }
    }
}
