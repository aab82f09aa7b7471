/*
 * A section title row for the invoice list, bound by putting its title into one TextView. Titles
 * compare ignoring case, and hashCode uses a matching case-folding hash, so titles that are equal
 * always share a hash.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.view.View;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class TransactionInvoiceHeader extends AbstractHeaderItem<TransactionInvoiceHeader.InvoiceHeaderViewHolder> {
    public final String title;

    public TransactionInvoiceHeader(String title) {
        this.title = title;
    }

    public static class InvoiceHeaderViewHolder extends FlexibleViewHolder {
        public final TextView titleView;

        public InvoiceHeaderViewHolder(View view, FlexibleAdapter adapter) {
            // The true flag builds this holder as a sticky header in FlexibleAdapter.
            super(view, adapter, true);
            this.titleView = (TextView) view.findViewById(R.id.head);
        }
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof TransactionInvoiceHeader
                && ((TransactionInvoiceHeader) object).title.equalsIgnoreCase(title);
    }

    @Override
    public int hashCode() {
        return caseInsensitiveHash(title);
    }

    // Agrees with equalsIgnoreCase: each char is folded the same way; TransactionInvoiceLine uses it too.
    static int caseInsensitiveHash(String s) {
        // Worked example: "Ab" and "aB" both fold to 'a' then 'b', giving 31*97+98 = 3105; an
        // empty title hashes to 0.
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_invoice_header;
    }

    @Override
    public InvoiceHeaderViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new InvoiceHeaderViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, InvoiceHeaderViewHolder holder, int p, List<Object> payloads) {
        holder.titleView.setText(title);
    }
}
