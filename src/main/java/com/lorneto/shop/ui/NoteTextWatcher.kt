/*
 * After each edit, fills the bottom sheet's max-length string resource with the current text
 * length.
 */
package com.lorneto.shop.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.selrizo.lorneto.core.R
import com.google.android.material.bottomsheet.BottomSheetDialog

// Shows the current note length in the dialog's counter
class NoteTextWatcher(private val dialog: BottomSheetDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Nothing happens when the sheet lacks a count_length view. A null Editable makes the
        // shown length the text "null".
        dialog.findViewById<TextView>(R.id.count_length)?.let {
            it.text = String.format(
                dialog.context.resources.getString(com.lorneto.shop.R.string.max_length_note_cart),
                s?.length.toString()
            )
        }
    }
}
