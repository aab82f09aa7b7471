/*
 * Lists BPJS inquiry entries, each with its payment code and a paid or unpaid status, colored
 * green or red. An unpaid row shows a payment button. Tapping it sets the entity's mode to 1,
 * rebinds that row, and reports the entity and its position to the invoker's adapterResult. A paid
 * row hides the payment button, and both branches hide the print button.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.BPJSInquiryEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

public class BPJSInquiryAdapter extends BaseAdapter<BPJSInquiryEntity, BPJSInquiryAdapter.BPJSInquiryViewHolder> {
    /*/////////
    //  Data
    *////////

    public final int redColor;
    public final int greenColor;

    /*//////////////
    //  Lifecycle
    *//////////////

    public BPJSInquiryAdapter(AdapterInvoker<BPJSInquiryEntity> invoker) {
        super(invoker);

        // Both colors are resolved once from the invoker activity's resources and reused on every
        // bind.
        Resources res = invoker.getInvokerActivity().getResources();

        redColor = ResourcesCompat.getColor(res, R.color.Red, null);
        greenColor = ResourcesCompat.getColor(res, R.color.Green, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<BPJSInquiryEntity> invoker) {
        return true;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_bpjs_inquiry;
    }

    @Override
    public void bindLayoutInflated(BPJSInquiryViewHolder holder, int position) {

        BPJSInquiryEntity entity = collection.get(position);

        holder.getKodeIuranView().setText(entity.getKode_bayar());
        // is_paid selects both the status string here and the branch below, which sets the color
        // and the buttons.
        holder.getStatusView().setText(entity.is_paid() ? R.string.bpjs_status_y : R.string.bpjs_status_t);

        // Visibility is set in both branches because holders are recycled. The click listener is
        // attached only for unpaid rows; a paid row keeps whatever listener it had before, but its
        // button is hidden.
        if (entity.is_paid()) {
            holder.getStatusView().setTextColor(greenColor);
            holder.getPaymentButton().setVisibility(View.GONE);
            holder.getPrintButton().setVisibility(View.GONE);
        } else {
            holder.getStatusView().setTextColor(redColor);
            holder.getPrintButton().setVisibility(View.GONE);
            holder.getPaymentButton().setVisibility(View.VISIBLE);
            holder.getPaymentButton().setOnClickListener((view)->onPayClick(entity, position, view));
        }
    }

    private void onPayClick(BPJSInquiryEntity entity, int position, View view) {
        // Mode 1 is written to the entity before the rebind and the report, so both of them see
        // the changed entity.
        entity.setMode(1);
        notifyItemChanged(position);
        invoker.adapterResult(this, entity, position);
    }

    @Override
    public BPJSInquiryViewHolder getViewHolder(View view, int viewType) {
        return new BPJSInquiryViewHolder(view);
    }

    /*/////////////
    //  ViewHolder
    *///////////

    public static class BPJSInquiryViewHolder extends RecyclerView.ViewHolder {

        private final TextView kodeIuranView;
        private final TextView statusView;

        private final View paymentButton;
        private final View printButton;

        public BPJSInquiryViewHolder(View view) {
            super(view);
            kodeIuranView = view.findViewById(R.id.bpjs_inq_kode_iuran);
            statusView = view.findViewById(R.id.bpjs_inq_status);
            paymentButton = view.findViewById(R.id.btn_payment);
            printButton = view.findViewById(R.id.btn_print);
        }

        TextView getKodeIuranView() {
            return kodeIuranView;
        }

        TextView getStatusView() {
            return statusView;
        }

        View getPaymentButton() {
            return paymentButton;
        }

        View getPrintButton() {
            return printButton;
        }
    }
}
