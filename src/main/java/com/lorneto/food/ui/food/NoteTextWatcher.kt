/*
 * Watches the note input in a bottom sheet, refreshing a length counter after each edit and
 * reporting the typed text to the fragment unless the shared flag is set.
 */
package com.lorneto.food.ui.food

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.lorneto.food.R
import kotlin.jvm.internal.Ref

class NoteTextWatcher(
    private val flag: Ref.BooleanRef,
    private val fragment: FoodDetailFragment,
    private val text: TextInputEditText,
    private val dialog: BottomSheetDialog
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val tv = dialog.findViewById<TextView>(R.id.count_length)
        if (tv != null) {
            // The string resource is used as a format template filled with the edited text's
            // length.
            val template = dialog.context.resources.getString(R.string.max_length_note_cart)
            tv.text = String.format(template, s?.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The flag is a shared Ref, so its current value is read on every change; while it is
        // true, typing is not logged.
        if (!flag.element) {
            fragment.logNoteTyping(text.text.toString())
        }
    }
}
