/*
 * Click handler, as a function object, whose only action is closing its bottom sheet.
 */
package com.selrizo.lorneto.ui.saldo

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(private val dialog: BottomSheetDialog) : (View) -> Unit {
    override fun invoke(view: View) { dialog.dismiss() }
}
