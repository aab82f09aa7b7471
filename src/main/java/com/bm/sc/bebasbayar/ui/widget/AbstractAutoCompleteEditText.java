/*
 * Base for autocomplete text fields: every constructor runs the subclass's init() right after the
 * platform setup, subclasses report their content through getValue(), and clearText() empties the
 * field.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public abstract class AbstractAutoCompleteEditText  extends AppCompatAutoCompleteTextView {
    public AbstractAutoCompleteEditText(Context context) {
        super(context);

        init();
    }

    public AbstractAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Called from inside the constructors, before any subclass field initializer runs, so it must
     * not depend on such fields.
     */
    public abstract void init();

    public abstract String getValue();

    public void clearText() {
        setText("");
    }
}
