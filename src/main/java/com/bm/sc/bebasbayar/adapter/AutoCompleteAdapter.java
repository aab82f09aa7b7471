/*
 * Renders suggestion rows for an autocomplete field from maps holding "bill_info" and "bill_name",
 * and writes the chosen value back into the field given to setEditText. When
 * setUsingSerialeET(true) has been called, getView regroups the bill info into dash-separated
 * blocks and both shows and fills in that grouped form; otherwise the raw trimmed text is used.
 * setEditText and setProductCode must be called before rows are bound or tapped, because getView
 * and the click handlers read both.
 */
package com.bm.sc.bebasbayar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.common.Var;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class AutoCompleteAdapter extends ArrayAdapter<HashMap<String,Object>> {
    public final int layoutRes;
    public final Context context;
    public AppCompatAutoCompleteTextView editText;
    public boolean usingSerialeET;
    public String productCode;

    public AutoCompleteAdapter(Context context, int layoutResource) {
        super(context, layoutResource);
        this.layoutRes = layoutResource;
        this.context = context;
    }


    /**
     * Copies the grouped text, dashes included, into the field; it reads editText, so setEditText
     * must have run before any row is tapped.
     */
    public final void fillEditText(StringBuilder sequence, View v) {
        editText.setText(sequence.toString());
    }

    public final void fillEditTextPlain(String r, View v) {
        editText.setText(r);
    }

    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutRes, null);
        }
        HashMap<String, Object> row = getItem(position);
        if (row != null) {
            TextView phoneNumber = view.findViewById(R.id.tv_autocomplete_phone);
            TextView contactName = view.findViewById(R.id.tv_autocomplete_bill_name);
            // A missing bill_info becomes an empty string, which leaves the builder empty and the
            // row blank.
            String r = Var.toString(row.get("bill_info"), "").trim();
            StringBuilder builder = new StringBuilder();
            char[] rc = r.toCharArray();
            // split the number into dash-separated groups of four characters
            for (char c :
                    rc) {
                builder.append(c);
                if (builder.length() > 0) {
                    // A dash already in the input that lands on a fifth position is dropped here,
                    // so the step below adds it back instead of doubling it; for the input
                    // "1234-5678", "1234-" shrinks to "1234" before the 5 is appended.
                    if (builder.length() % 5 == 0) {
                        if ('-' == builder.charAt(builder.length() - 1)) {
                            builder.delete(builder.length() - 1, builder.length());
                        }
                    }
                }

                if (builder.length() > 0) {
                    if (builder.length() % 5 == 0) {
                        char c1 = builder.charAt(builder.length() - 1);
                        // Each time the length reaches a multiple of five with a digit last, a
                        // dash goes in before that digit, but only while there are at most three
                        // dash-separated parts, so no more than three dashes are ever added.
                        // Trace: "12345678" becomes "1234-5" at the fifth digit, then "1234-5678";
                        // twenty digits end as "1234-5678-9012-34567890", with the tail kept as
                        // one group.
                        if (Character.isDigit(c1) && TextUtils.split(builder.toString(), String.valueOf('-')).length <= 3) {
                            builder.insert(builder.length() - 1, '-');
                        }
                    }
                }
            }
            // The click handler captures the same builder that was displayed, so the field
            // receives exactly the grouping shown in the row.
            if (isUsingSerialeET()) {
                phoneNumber.setText(builder.toString());
                view.setOnClickListener(view1 -> fillEditText(builder, view1));
            } else {
                phoneNumber.setText(r);
                view.setOnClickListener(view1 -> fillEditTextPlain(r, view1));
            }


            // The bill name is set only for product codes other than these three; productCode must
            // already be set, since it is read on every bind.
            if(!productCode.equals("PULSA") && !productCode.equals("FINTECH") && !productCode.equals("GAME")) {
                contactName.setText(Var.toString(row.get("bill_name"), "").trim());
            }
        }

        return view;
    }


    /**
     * Passes the items straight to ArrayAdapter.addAll, which by default notifies the list of the
     * change.
     */
    @Override
    public void addAll(@NotNull HashMap<String, Object>... items) {
        super.addAll(items);
    }

    public boolean isUsingSerialeET() {
        return usingSerialeET;
    }

    public void setEditText(AppCompatAutoCompleteTextView editText) {
        this.editText = editText;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUsingSerialeET(boolean usingSerialeET) {
        this.usingSerialeET = usingSerialeET;
    }
}
