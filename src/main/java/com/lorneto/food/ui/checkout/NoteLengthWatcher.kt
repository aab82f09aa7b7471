package com.lorneto.food.ui.checkout

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.food.R

/**
 * TextWatcher that updates the "character count" label as the user types a
 * cart note in the note dialog.
 */
internal class NoteLengthWatcher(
    private val dialog: BottomSheetDialog,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * The label is looked up on every edit and skipped when missing. A null editable formats as
     * the text "null", since null.toString() yields it.
     */
    override fun afterTextChanged(s: Editable?) {
        val countLengthText = dialog.findViewById<TextView>(R.id.count_length)
        countLengthText?.text =
            String.format(
                dialog.context.resources.getString(R.string.max_length_note_cart),
                s?.length.toString(),
            )
    }
}
