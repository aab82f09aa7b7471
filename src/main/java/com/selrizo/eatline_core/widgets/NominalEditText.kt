/*
 * A single-line amount field that accepts only digits and '.', up to 11 characters. After each
 * edit it strips the text down to its digits, reformats it with Utility.formatIDCurrency and
 * writes the result back in place. It then passes the same Editable to every registered listener.
 * An editing flag stops its own replacement from starting another formatting pass.
 */
package com.selrizo.eatline_core.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.selrizo.eatline_core.helpers.Utility
import com.google.android.material.textfield.TextInputEditText

class NominalEditText : TextInputEditText {

    interface OnTextChangedListener {
        fun onTextChanged(
            nominalEditText: NominalEditText?,
            editable: Editable?
        )
    }

    /**
     * This list is replaced with an empty one in initialize, so any listeners must be assigned
     * after construction.
     */
    var listeners: List<OnTextChangedListener> = ArrayList()
    private var editing: Boolean = false

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initialize()
    }

    private fun initialize() {
        listeners = ArrayList()

        inputType = InputType.TYPE_CLASS_NUMBER
        inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
        keyListener = DigitsKeyListener.getInstance("0123456789.")
        maxLines = 1

        // Input longer than 11 characters is rejected, and this count includes the separators that
        // formatting adds.
        filters = arrayOf(InputFilter.LengthFilter(11))

        if (text.isNullOrEmpty())
            setText("")

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // While isEditing is true this pass is skipped. That guards the replace below and
                // also lets callers set text without it being formatted.
                if (!isEditing) {
                    editing = true
                    // Text that has no digit at all is left as typed, and the listeners are not
                    // called.
                    if (editable.any { it in '0'..'9' }) {
                        // Every non-digit is removed before parsing, including '.', so "12.5"
                        // becomes 125.0.
                        val parsed = Regex("[^\\d]").replace(editable.toString(), "")
                            .toDouble()
                        val result = Utility.formatIDCurrency(parsed)
                        editable.replace(0, editable.length, result)

                        for (listener in listeners) {
                            listener.onTextChanged(
                                this@NominalEditText,
                                editable,
                            )
                        }
                    }
                    editing = false
                }
            }
        })
    }

    fun getValue(): String {
        // Strips the formatting back to a plain digit string, and empty text gives an empty
        // string.
        return text!!.toString().replace(Regex("[^\\d]"), "")
    }

    var isEditing: Boolean
        get() = editing
        set(editing) {
            this.editing = editing
        }
}
