package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.List;

/**
 * Bebas Bayar Edit Text extension yang secara otomatis akan memformat angka Nominal (Dalam bentuk Rupiah) dengan tipe keyboard numeric.
 *
 */
public class NominalCurrencyEditText extends AbstractFormattedEditText
{
    /**
     * Its length of 3 is the fixed start index used by s.replace in afterTextChanged, so both must
     * change together.
     */
    public static final String NOMINAL_PREFIX = "Rp ";

    public List<OnTextChangedListener> listeners;
    public boolean editing = false;

    public NominalCurrencyEditText(Context context) {
        super(context);
    }

    public NominalCurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NominalCurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        this.listeners = new ArrayList<>();
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        // The field starts as the prefix plus "0", with the cursor placed after the last
        // character.
        this.setText(NOMINAL_PREFIX+"0");
        Selection.setSelection(this.getText(), this.getText().length());
        this.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the prefix was edited away, the text is reset to the prefix alone; this
                // setText re-enters the watcher, which formats the new text, so s (the old text) is left.
                if(!s.toString().startsWith(NOMINAL_PREFIX)) {
                    setText(NOMINAL_PREFIX);
                    Selection.setSelection(getText(), getText().length());
                    return;
                }
                // s.replace below fires afterTextChanged again; the editing flag stops that nested
                // call from formatting again and recursing without end.
                if (!isEditing())
                {
                    setEditing(true);
                    // Every non-digit is dropped, the prefix and any typed '.' included, so "Rp
                    // 1.500" parses as 1500 and "Rp 1.5" as 15. Var.toLong is given 0 as its
                    // fallback.
                    final String valueOfMoney = Locales.money(Var.toLong(s.toString().replaceAll("[^\\d]", ""), 0), "");
                    // Replaces everything after the 3-character prefix and keeps the prefix
                    // itself.
                    s.replace(3, s.length(), valueOfMoney);
                    // Listeners run while editing is still true, so changes they make to s are not
                    // formatted again.
                    for (OnTextChangedListener listener : listeners) listener.onTextChanged(NominalCurrencyEditText.this, s);
                    setEditing(false);
                }
            }
        });
    }

    @Override
    public String getValue() {
        // Digits only, without the prefix or separators, so "Rp 1.500" gives "1500".
        return this.getText().toString().replaceAll("[^\\d]", "");
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void addOnTextChangedListener(OnTextChangedListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Event listener yang akan dipanggil list-nya ketika nilai pada <code>EditText</code> telah diformat.
     */
    public interface OnTextChangedListener {

        /**
         * Fungsi ini dipanggil ketika nilai pada <code>EditText</code> telah diformat.
         * @param editText Referensi <code>EditText</code>.
         */
        void onTextChanged(NominalCurrencyEditText editText, Editable s);
    }
}
