/*
 * Binds one EditText at construction, and is_valid passes that same field to the subclass's
 * check_validity and returns its verdict.
 */
package com.bm.sc.bebasbayar.iface;

import android.widget.EditText;

public abstract class TextValidator {
    public final EditText editText;

    public TextValidator(final EditText editText) {
        this.editText = editText;
    }

    public boolean is_valid() {
        return this.check_validity(editText);
    }

    public abstract boolean check_validity(final EditText editText);
}
