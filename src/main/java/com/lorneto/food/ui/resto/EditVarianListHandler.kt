/*
 * Fills and opens the variant sheet. It titles the TextView with the first item's product name,
 * loads the list into the shared adapter and shows the dialog.
 */
package com.lorneto.food.ui.resto

import android.widget.TextView
import com.selrizo.lorneto.core.data.response.lorneto.ListEditVarian
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class EditVarianListHandler(
    private val view: TextView?,
    private val fragment: RestoBaseFragment,
    private val dialog: BottomSheetDialog,
) : (List<ListEditVarian>) -> Unit {
    override fun invoke(list: List<ListEditVarian>) {
        // An empty list throws here, before the dialog is shown.
        view?.text = list[0].nama_produk
        fragment.adapterVarian.insertData(list)
        dialog.show()
    }
}
