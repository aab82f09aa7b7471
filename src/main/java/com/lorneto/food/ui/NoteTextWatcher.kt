/*
 * Keeps the note character counter in a bottom-sheet dialog current: after each edit, the
 * count_length view, if the dialog has one, shows the max_length_note_cart format string filled
 * with the text's length.
 */
package com.lorneto.food.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.food.R

class NoteTextWatcher(private val dialog: BottomSheetDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val vCountLength = dialog.findViewById<TextView>(R.id.count_length)
        vCountLength?.let { text ->
            text.text = String.format(
                dialog.context.resources.getString(R.string.max_length_note_cart),
                s?.length.toString()
            )
        }
    }

    /**
     * Left empty; only the state after a change matters to the counter.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
