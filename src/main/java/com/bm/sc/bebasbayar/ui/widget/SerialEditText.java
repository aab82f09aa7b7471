/*
 * Text field that keeps its content regrouped by Locales.formatCreditCard with "-" separators
 * while reporting the value without them. A SerialFormatter added in init() rewrites the whole
 * Editable after each edit, and getValue() strips the same SEPARATOR back out, so both must keep
 * using that one constant.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.bm.sc.util.format.Locales;

/**
 * Edit text that shows its value in groups of four separated by "-" (e.g. "0812-3456-7890");
 * getValue() gives the value without the separators.
 */
public class SerialEditText extends AbstractFormattedEditText {

    public SerialEditText(Context context) {
        super(context);
    }

    public SerialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SerialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        addTextChangedListener(new SerialFormatter());
    }

    @Override
    public String getValue() {
        // A null Editable gives ""; otherwise every "-" is removed, so "0812-3456" comes back as
        // "08123456".
        return getText() == null ? "" : getText().toString().replace(SerialFormatter.SEPARATOR, "");
    }

    /** Regroups the text after every change; its own replace is not formatted again. */
    public static class SerialFormatter implements TextWatcher {
        public static final String SEPARATOR = "-";
        private boolean editing;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // s.replace below fires afterTextChanged again on this same watcher; this flag makes
            // that nested call return at once instead of recursing.
            if (editing) return;
            String formatted = Locales.formatCreditCard(s.toString().replace(SEPARATOR, ""), SEPARATOR);
            // Returning when the text is already in its formatted form stops a needless replace of
            // the whole text.
            if (formatted.contentEquals(s)) return;
            editing = true;
            s.replace(0, s.length(), formatted);
            editing = false;
        }
    }
}
