/*
 * Renders one key/value line of a transaction invoice in a FlexibleAdapter list. The view holder
 * records the layout's own background, text colors and value typeface when it is created.
 * bindViewHolder restores those first and then restyles the row from its key, because a recycled
 * holder keeps whatever a previous row applied. Token and serial-number rows get a panel
 * background and copy their shown value on tap, a few amount keys get a rupiah prefix, and all
 * other rows take bold or regular fonts and colors from a fixed list of keys.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.StringTokenizer;

public class TransactionInvoiceEntity extends AbstractFlexibleItem<TransactionInvoiceEntity.InvoiceEntityViewHolder> {

    public final String key;
    /**
     * Not final because bindViewHolder turns commas into line breaks and stores the result back
     * here.
     */
    public String val;

    public TransactionInvoiceEntity(String key, String val) {
        this.key = key;
        this.val = val;
    }

    /**
     * The default fields are read in the constructor, before any bind has restyled the views, so
     * they reflect the inflated layout itself.
     */
    public static class InvoiceEntityViewHolder extends FlexibleViewHolder {

        public final TextView keyText;
        public final TextView valText;
        public final View container;
        private final Drawable defaultBackground;
        private final ColorStateList defaultKeyColors;
        private final ColorStateList defaultValColors;
        private final Typeface defaultValTypeface;

        public InvoiceEntityViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.keyText = (TextView) view.findViewById(R.id.key);
            this.valText = (TextView) view.findViewById(R.id.val);
            this.container = view.findViewById(R.id.parent_container);
            this.defaultBackground = container.getBackground();
            this.defaultKeyColors = keyText.getTextColors();
            this.defaultValColors = valText.getTextColors();
            this.defaultValTypeface = valText.getTypeface();
        }
    }

    /**
     * Lowercases each whitespace-separated word, uppercases its first character and joins the
     * words with single spaces: "  SERIAL   NUMBER " becomes "Serial Number". Tokens are never
     * empty, so substring(0, 1) always has a character; blank input returns "".
     */
    public String capWordFirstLetter(String kata) {
        String line = "";
        StringTokenizer st = new StringTokenizer(kata);
        String word = "";
        while (st.hasMoreTokens()) {
            word = st.nextToken().toLowerCase();
            if (line.length() == 0) {
                line = line + word.substring(0, 1).toUpperCase() + word.substring(1);
            } else {
                line = line + " " + word.substring(0, 1).toUpperCase() + word.substring(1);
            }
        }
        return line;
    }

    /**
     * True only when key and val both match exactly, case included. Because binding rewrites val,
     * a bound item can stop equalling a fresh copy whose value still holds commas.
     */
    @Override
    public boolean equals(Object object) {
        boolean response = false;
        if (object instanceof TransactionInvoiceEntity) {
            TransactionInvoiceEntity item = (TransactionInvoiceEntity) object;
            response = item.key.equals(this.key) && item.val.equals(this.val);
        }
        return response;
    }

    /**
     * Uses key alone, so the hash does not change when val is rewritten and still agrees with
     * equals, which requires equal keys.
     */
    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_invoice_entity;
    }

    @Override
    public InvoiceEntityViewHolder createViewHolder(View rootView, FlexibleAdapter<IFlexible> adapter) {
        return new InvoiceEntityViewHolder(rootView, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, InvoiceEntityViewHolder viewHolder, int p, List<Object> payloads) {

        // Restoring the defaults first clears colors, typeface and background left behind by the
        // previous row.
        viewHolder.keyText.setText(capWordFirstLetter(key));
        viewHolder.container.setBackground(viewHolder.defaultBackground);
        viewHolder.keyText.setTextColor(viewHolder.defaultKeyColors);
        viewHolder.valText.setTextColor(viewHolder.defaultValColors);
        viewHolder.valText.setTypeface(viewHolder.defaultValTypeface);

        // The rewrite is kept in val, so later binds find no commas; "A,B" shows as two lines.
        if (val.contains(","))
            val = val.replace(",", "\n");

        // the shown key is capitalized word by word, so compare ignoring case
        if (viewHolder.keyText.getText().toString().equalsIgnoreCase("TOKEN")) {
            // Every branch below sets or clears the value's click listener, so a recycled holder
            // never keeps the copy action of an earlier token or serial row.
            viewHolder.container.setBackgroundResource(R.drawable.panel_smoke_rounded2);
            viewHolder.valText.setOnClickListener(v -> copyToken(viewHolder, v));
        } else if (viewHolder.keyText.getText().toString().equalsIgnoreCase("SN") ||
                viewHolder.keyText.getText().toString().equalsIgnoreCase("SERIAL NUMBER")) {
            viewHolder.container.setBackgroundResource(R.drawable.panel_smoke_rounded2);
            viewHolder.valText.setOnClickListener(v -> copySerialNumber(viewHolder, v));
        } else if (viewHolder.keyText.getText().toString().equalsIgnoreCase("BIAYA ADMIN SCCO")) {
            // remove click listener
            viewHolder.keyText.setText(capWordFirstLetter("BIAYA ADMIN"));
            // Only the shown label becomes "Biaya Admin"; key is unchanged, so the amount step
            // below still matches "BIAYA ADMIN SCCO".
            viewHolder.valText.setOnClickListener(null);
        } else {
            // remove click listener
            viewHolder.valText.setOnClickListener(null);
        }

        // Tests the raw key, not the shown label. The first three keys must match exactly, case
        // included, and get "Rp." with padding spaces; "biaya admin" in any case gets "Rp " before
        // the raw val. These rows keep the restored default colors and typeface.
        if (key.equals("NOMINAL TRANSFER") || key.equals("JUMLAH TERDEBET") || key.equals("BIAYA ADMIN SCCO"))
            viewHolder.valText.setText("Rp.        " + Compat.Html_fromHtml(val));
        else if (key.equalsIgnoreCase("biaya admin"))
            viewHolder.valText.setText("Rp " + val);
        else {

            // Both typefaces are loaded from the asset paths named in string resources on every
            // bind that reaches this branch.
            Context context = viewHolder.container.getContext();

            Typeface boldFont = Typeface.createFromAsset(
                    context.getAssets(),
                    context.getString(R.string.font_bold)
            );

            Typeface regularFont = Typeface.createFromAsset(
                    context.getAssets(),
                    context.getString(R.string.font_reguler)
            );

            // Total, discount, cash-bonus and PLN-bill keys, matched ignoring case, get the bold
            // font.
            if (key.equalsIgnoreCase("Total Bayar") ||
                    key.equalsIgnoreCase("Diskon") ||
                    key.equalsIgnoreCase("Bonus Tunai") ||
                    key.equalsIgnoreCase("Rptag Pln") ||
                    key.equalsIgnoreCase("Rp Tagihan PLN")) {

                viewHolder.valText.setTypeface(boldFont, Typeface.BOLD);

                // Only "Diskon" colors both label and value with new_button_text_color; the other
                // bold keys use GrayThin for the label and BlackThin for the value.
                if (key.equalsIgnoreCase("Diskon")) {
                    viewHolder.keyText.setTextColor(ContextCompat.getColor(context, R.color.new_button_text_color));
                    viewHolder.valText.setTextColor(ContextCompat.getColor(context, R.color.new_button_text_color));
                } else {
                    viewHolder.keyText.setTextColor(ContextCompat.getColor(context, R.color.GrayThin));
                    viewHolder.valText.setTextColor(ContextCompat.getColor(context, R.color.BlackThin));
                }

            } else {
                viewHolder.keyText.setTextColor(ContextCompat.getColor(context, R.color.GrayThin));
                viewHolder.valText.setTextColor(ContextCompat.getColor(context, R.color.BlackThin));
                viewHolder.valText.setTypeface(regularFont, Typeface.NORMAL);
            }

            viewHolder.valText.setText(Compat.Html_fromHtml(val));
        }
    }

    /**
     * Copies the text shown in valText, so a value whose commas became line breaks is copied with
     * those breaks.
     */
    public static void copyToken(final InvoiceEntityViewHolder viewHolder, View v) {
        Context context = viewHolder.itemView.getContext();
        String message = Var.toString(viewHolder.valText.getText(), "");
        String label = "Token berhasil disalin.";
        Affinity.copy1(context, message, label);
    }

    /**
     * Does what copyToken does, with a serial-number confirmation message.
     */
    public static void copySerialNumber(final InvoiceEntityViewHolder viewHolder, View v) {
        Context context = viewHolder.itemView.getContext();
        String message = Var.toString(viewHolder.valText.getText(), "");
        String label = "Serial Number berhasil disalin.";
        Affinity.copy1(context, message, label);
    }
}
