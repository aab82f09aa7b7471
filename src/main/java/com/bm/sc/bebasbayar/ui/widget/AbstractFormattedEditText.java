/*
 * Base for formatted edit fields: each constructor calls the subclass's init() after the platform
 * setup, subclasses expose their content through getValue(), and clearText() empties the text.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public abstract class AbstractFormattedEditText extends AppCompatEditText {
    public AbstractFormattedEditText(Context context) {
        super(context);

        init();
    }

    public AbstractFormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractFormattedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Runs from inside the constructors, before any subclass field initializer, so it cannot use
     * such fields.
     */
    public abstract void init();

    public abstract String getValue();

    public void clearText() {
        setText("");
    }
}
