/*
 * Shows airline filter choices in a grid where each tap toggles an airline between selected and
 * deselected, and getCheckedEntity reports the selected ones. The entity's enabled flag holds the
 * selection state. bindLayoutInflated styles the row from that flag, and onItemClicked flips it
 * and rebinds that single row. Colours are resolved once in the constructor from the invoker
 * activity's resources.
 */
package com.bm.sc.bebasbayar.adapter.grid;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.ticket.PesawatActivity;
import com.bm.sc.bebasbayar.ui.activity.ticket.PesawatScheduleActivity;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;

import java.util.ArrayList;

public class MaskapaiGridAdapter extends BaseAdapter<ProdukListEntity, MaskapaiGridAdapter.MaskapaiViewHolder> {
    /**
     * Resolved once here because bindLayoutInflated reuses the colour for every row.
     */
    public final int disabledColor;
    public final int headingColor;

    public MaskapaiGridAdapter(AdapterInvoker<ProdukListEntity> invoker) {
        super(invoker);

        disabledColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorDisable, null);
        headingColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorHeading2, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker) {
        // Accepted only when the invoker activity is a PesawatActivity or a
        // PesawatScheduleActivity.
        return invoker.getInvokerActivity() instanceof PesawatActivity || invoker.getInvokerActivity() instanceof PesawatScheduleActivity;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_maskapai_grid;
    }

    @Override
    public MaskapaiViewHolder getViewHolder(View v, int viewType) {
        return new MaskapaiViewHolder(v);
    }

    @Override
    public void bindLayoutInflated(MaskapaiViewHolder view, final int position) {
        final ProdukListEntity entity = collection.get(position);

        view.text.setText(entity.getName());
        view.image.setImageResource(entity.getDrawable_resid());

        // Selected airlines get the heading text colour, the untinted logo and the green panel
        // background. Deselected ones get the disabled colour, a logo tinted with it through
        // SRC_ATOP and the red panel background. Both branches set all three properties because
        // holders are recycled between rows.
        if (entity.is_enabled()) {
            view.text.setTextColor(headingColor);
            view.image.clearColorFilter();
            view.itemView.setBackgroundResource(R.drawable.panel_white_rounded_green);
        } else {
            view.text.setTextColor(disabledColor);
            view.image.setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
            view.itemView.setBackgroundResource(R.drawable.panel_white_rounded_red);
        }

        view.itemView.setOnClickListener(v -> onItemClicked(entity, position, v));
    }

    // Toggles the airline's checked state
    private void onItemClicked(ProdukListEntity entity, final int position, View itemview) {
        // notifyItemChanged rebinds only this row, so its styling follows the new state without
        // refreshing the rest of the grid.
        entity.setIs_enabled(!entity.is_enabled());
        notifyItemChanged(position);
    }

    /**
     * Take three airlines whose extra data are strings, with the second toggled off: the result
     * holds the first and third strings, in list order. Selected entries whose data is not a
     * String are skipped.
     */
    public ArrayList<String> getCheckedEntity() {
        ArrayList<String> checked = new ArrayList<>();

        for (ProdukListEntity entity : collection) {
            if (entity.is_enabled() && entity.getAria_data() instanceof String)
                checked.add((String) entity.getAria_data());
        }

        return checked;
    }

    public static class MaskapaiViewHolder extends RecyclerView.ViewHolder {
        public final AspectImageView image;
        public final TextView text;

        public MaskapaiViewHolder(View itemView) {
            super(itemView);

            image = (AspectImageView) itemView.findViewById(R.id.cmg_image);
            text = (TextView) itemView.findViewById(R.id.cmg_text);
        }
    }
}
