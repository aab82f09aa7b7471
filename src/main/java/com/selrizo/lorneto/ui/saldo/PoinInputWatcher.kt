/*
 * Text-change callback for the points sheet. On each input it keeps only the digits, turns them
 * into an Int, and passes that amount to the fragment's validateNominal. It also passes the
 * balance, the error view, the button and the sheet, and validateNominal decides what to show.
 */
package com.selrizo.lorneto.ui.saldo

import android.widget.EditText
import android.widget.TextView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.toInt
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

// Revalidates the typed amount (digits only) against the available balance nominal.
class PoinInputWatcher(
    private val dialog: BottomSheetDialog,
    private val tvErrorGeneral: TextView?,
    private val ediNominal: EditText,
    private val mbBtnNext: MaterialButton?,
    private val fragment: SaldoFragment,
    private val act: BaseActivity,
    private val nominal: Int
) : (String) -> Unit {
    override fun invoke(input: String) {
        // If either view is null the input is ignored. Both are private vals, so they smart-cast
        // to non-null here.
        if (tvErrorGeneral != null && mbBtnNext != null) {
            fragment.validateNominal(act, regexOnlyNumber(input).toInt(0), nominal, tvErrorGeneral, mbBtnNext, dialog)
        }
    }
}
