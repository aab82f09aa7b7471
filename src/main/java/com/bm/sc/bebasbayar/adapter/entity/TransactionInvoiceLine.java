/*
 * A title row that behaves like TransactionInvoiceHeader, with case-insensitive equality, the same
 * hash and a sticky holder, but inflates its own layout, component_invoice_line, instead of the
 * header layout.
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

public class TransactionInvoiceLine extends AbstractHeaderItem<TransactionInvoiceLine.InvoiceLineViewHolder> {
    public final String title;

    public TransactionInvoiceLine(String title) {
        this.title = title;
    }

    public static class InvoiceLineViewHolder extends FlexibleViewHolder {

        public final TextView titleView;

        public InvoiceLineViewHolder(View view, FlexibleAdapter adapter) {
            // The true flag marks this holder as a sticky header, as the invoice header's holder
            // does.
            super(view, adapter, true);
            this.titleView = (TextView) view.findViewById(R.id.head);
        }

    }

    @Override
    public boolean equals(Object object) {
        return object instanceof TransactionInvoiceLine && ((TransactionInvoiceLine) object).title.equalsIgnoreCase(title);
    }

    @Override
    public int hashCode() {
        // Reuses the header's case-folding hash, so titles that differ only in case still share a
        // hash and agree with equals.
        return TransactionInvoiceHeader.caseInsensitiveHash(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_invoice_line;
    }

    @Override
    public InvoiceLineViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new InvoiceLineViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, InvoiceLineViewHolder holder, int p, List<Object> payloads) {
        holder.titleView.setText(title);
    }
}
