/*
 * Reuses SerialEditText's formatter as its text watcher, and getValue strips that formatter's
 * separator so callers get the ungrouped text.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Auto-complete variant of {@link SerialEditText}: same "-" grouping, getValue() without it.
 */
public class AutoCompleteSerialEditText extends AbstractAutoCompleteEditText {

    public AutoCompleteSerialEditText(Context context) {
        super(context);
    }

    public AutoCompleteSerialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteSerialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // Each view gets its own formatter instance.
        addTextChangedListener(new SerialEditText.SerialFormatter());
    }

    @Override
    public String getValue() {
        // Null text gives an empty string; e.g. "1234-5678" becomes "12345678".
        return getText() == null ? "" : getText().toString().replace(SerialEditText.SerialFormatter.SEPARATOR, "");
    }
}
