/*
 * Shows receipt text in a fixed invoice look: every constructor applies the same typeface, size,
 * colours and padding, and setInvoice turns a raw receipt string into styled text.
 */
package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.util.android.Compat;

public class InvoiceTextView extends AppCompatTextView {
    public InvoiceTextView(Context context) {
        super(context);

        applyStyle();
    }

    public InvoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyStyle();
    }

    public InvoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyStyle();
    }

    /**
     * Runs after the super constructor, so it overrides any typeface, size, colour or padding
     * given in XML.
     */
    private void applyStyle() {
        int padding = (int) getResources().getDimension(R.dimen.bb_small_padding);

        // Loads the font file named by a string resource from the app assets and requests bold on
        // top of it.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_invoice)), Typeface.BOLD);

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorInvoice, null));
        setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorBackground, null));

        setPadding(padding, padding, padding, padding);

        setTextIsSelectable(true);

        // Hyphenation and break-strategy setters exist only from API 23, so older devices skip
        // this and keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setHyphenationFrequency(LineBreaker.HYPHENATION_FREQUENCY_NONE);
            setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
        }
    }

    /**
     * Formats the receipt through MessageParser.formatStruk, then parses the result as HTML before
     * showing it.
     */
    public void setInvoice(String invoice) {
        setText(Compat.Html_fromHtml(MessageParser.formatStruk(invoice)));
    }
}
