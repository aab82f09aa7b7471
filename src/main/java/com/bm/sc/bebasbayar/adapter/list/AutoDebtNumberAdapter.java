/*
 * Shows a grid of voucher numbers in which one cell is highlighted, and reports each tap to a
 * Callback. The highlighted index is kept in selectedPosition. A tap stores the row's adapter
 * position, rebinds every cell so only that one gets the cyan panel, and then passes the tapped
 * position and number to the callback. refreshVoucher clears the highlight.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

public class AutoDebtNumberAdapter extends BaseAdapter<VoucherEntity, AutoDebtNumberAdapter.ViewHolder> {
    /*//////////////
    //  Callback
    *//////////////

    public interface Callback {
        void onClickNumber(int position, String nominal);
    }

    /**
     * Must be set before any cell is tapped, because onNumberClick calls it without a null check.
     */
    public Callback callback;

    /**
     * Starts at 0, so the first cell is highlighted before any tap. Setting it to -1 matches no
     * position, so every cell draws white.
     */
    public int selectedPosition = 0;

    /*/////////
    //  Data
    *////////

    public void refreshVoucher() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /*//////////////
    //  Lifecycle
    *//////////////

    public AutoDebtNumberAdapter(AdapterInvoker<VoucherEntity> invoker) {
        super(invoker);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<VoucherEntity> invoker) {
        return true;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_autodebt_number_grid;
    }

    @Override
    public void bindLayoutInflated(ViewHolder holder, int position) {

        VoucherEntity entity = getItem(position);

        holder.numberView.setText(entity.getNumber());

        // The background is set in both branches because recycled holders keep the panel they were
        // given last.
        if (position == selectedPosition) {
            holder.numberView.setBackgroundResource(R.drawable.panel_cyan_rounded);
        } else {
            holder.numberView.setBackgroundResource(R.drawable.panel_white_rounded);
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener((view) -> onNumberClick(holder, position, entity, view));
    }

    private void onNumberClick(ViewHolder holder, int position, VoucherEntity entity, View view) {
        // The highlight uses the holder's current adapter position, while the callback receives
        // the position captured at bind time. notifyDataSetChanged redraws the previously
        // highlighted cell white.
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();
        callback.onClickNumber(position, entity.getNumber());
    }

    @Override
    public AutoDebtNumberAdapter.ViewHolder getViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /*/////////////
    //  ViewHolder
    */////////////

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView numberView;

        public ViewHolder(View view) {
            super(view);
            numberView = view.findViewById(R.id.autdebt_number_tv);
        }
    }
}
