package com.bm.sc.bebasbayar.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.List;

/**
 * Bebas Bayar Edit Text extension yang secara otomatis akan memformat angka Nominal (tanpa Rupiah) dengan tipe keyboard numeric.
 *
 */
public class NominalEditText extends AbstractFormattedEditText
{
    public List<OnTextChangedListener> listeners;
    public boolean editing = false;

    public NominalEditText(Context context) {
        super(context);
    }

    public NominalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NominalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        this.listeners = new ArrayList<>();
        this.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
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
                // s.replace below fires afterTextChanged again; the editing flag stops the nested
                // call from formatting again and recursing.
                if (!isEditing())
                {
                    setEditing(true);
                    // All non-digits are stripped before parsing, so "1.500" becomes 1500 and a
                    // typed '.' only separates digits. Var.toLong is given 0 as its fallback.
                    final String valueOfMoney = Locales.money(Var.toLong(s.toString().replaceAll("[^\\d]", ""), 0), "");
                    // Unlike the Rupiah variant, the whole text is replaced, because there is no
                    // prefix to keep.
                    s.replace(0, s.length(), valueOfMoney);
                    // Listeners run while editing is still true, so edits they make to s are not
                    // formatted again.
                    for (OnTextChangedListener listener : listeners) listener.onTextChanged(NominalEditText.this, s);
                    setEditing(false);
                }
            }
        });
    }

    @Override
    public String getValue() {
        // Returns digits only, with grouping separators removed.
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
        void onTextChanged(NominalEditText editText, Editable s);
    }
}
