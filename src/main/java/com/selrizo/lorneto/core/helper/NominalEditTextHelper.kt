/*
 * An EditText that reformats itself after every edit: the watcher reduces the text with
 * replaceRegexOnlyNumeric, formats the digits with number_format and writes the result back. The
 * value getter reduces the shown text the same way for callers.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.selrizo.lorneto.core.utils.Locales

/**
 * An amount field: digits only, shown with thousand separators ("15000" reads "15.000"); value is
 * the plain number.
 */
class NominalEditTextHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    val value: String get() = Locales.replaceRegexOnlyNumeric(text.toString())

    private val formatter = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val digits = Locales.replaceRegexOnlyNumeric(s.toString())
            // Clearing the last digit leaves the field empty rather than showing a formatted zero.
            val formatted = if (digits.isEmpty()) "" else Locales.number_format(digits.toDouble())
            // Comparing first ends the cycle once the text is already formatted. The listener is
            // detached around setText so the rewrite does not re-enter this method, and the cursor
            // is moved to the end.
            if (formatted != s.toString()) {
                removeTextChangedListener(this)
                setText(formatted)
                setSelection(formatted.length)
                addTextChangedListener(this)
            }
        }
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(formatter)
    }
}
