/*
 * Lists reward point mutations: each PointMutationEntity becomes a component_point_mutation row
 * showing its description, date and a signed point total.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PointMutationEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

public class PointMutationAdapter extends BaseAdapter<PointMutationEntity, PointMutationAdapter.ViewHolder> {

    public PointMutationAdapter(AdapterInvoker<PointMutationEntity> invoker) {
        super(invoker);
    }

    @Override
    public void bindLayoutInflated(PointMutationAdapter.ViewHolder holder, int position) {
        PointMutationEntity dto = collection.get(position);
        holder.descriptionText.setText(dto.getKeterangan());
        holder.dateText.setText(dto.getDate());
        // Credit entries get a plus sign and all others a minus, so a credit of 50 reads "+50 poin
        // reward" and a debit of 20 reads "-20 poin reward".
        String totalText = "";
        totalText = (dto.getIsKredit()) ? totalText + "+" : totalText + "-";
        totalText += dto.getTotal() + " poin reward";
        holder.totalText.setText(totalText);
    }

    @Override
    public PointMutationAdapter.ViewHolder getViewHolder(View layoutView, int viewType) {
        return new ViewHolder(layoutView);
    }

    /**
     * Holds the three text views of one row, looked up once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView totalText;
        public final TextView descriptionText;
        public final TextView dateText;

        public ViewHolder(View itemView) {
            super(itemView);

            totalText = itemView.findViewById(R.id.pm_total);
            descriptionText = itemView.findViewById(R.id.pm_ket);
            dateText = itemView.findViewById(R.id.pm_date);

        }
    }

    /**
     * Any invoker is accepted.
     */
    @Override
    public boolean isInvokerAccepted(AdapterInvoker<PointMutationEntity> invoker) {
        return true;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_point_mutation;
    }
}
