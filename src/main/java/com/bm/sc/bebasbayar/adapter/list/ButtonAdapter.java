/*
 * Shows product entities as buttons, each with an icon and an upper-cased name. Every tap is
 * reported back to the invoker as an adapter result. When a string resource id is given, the
 * constructor also builds an extra header button from the same layout, with margins and the
 * primary background. Tapping that header reports a null item at position 0, which lets the
 * invoker treat it as clearing the selection. Item taps report the entity and its position.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.res.Resources;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;

import java.util.Locale;
import java.util.Objects;

public class ButtonAdapter extends BaseAdapter<ProdukListEntity, ButtonAdapter.ButtonViewHolder> {

    public ButtonAdapter(AdapterInvoker<ProdukListEntity> target) {
        this(target, null);
    }

    /**
     * With a null `clearStringID` no header is added. Otherwise the header is inflated and bound
     * by hand here, because headers do not go through `bindLayoutInflated`.
     */
    public ButtonAdapter(AdapterInvoker<ProdukListEntity> target, @StringRes Integer clearStringID) {
        super(target);
        if (Objects.nonNull(clearStringID)) {
            Resources resources = target.getInvokerActivity().getResources();
            int padding = (int) resources.getDimension(R.dimen.bb_half_padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // `bb_half_padding` is applied as the margin on all four sides of the header button.
            params.setMargins(padding, padding ,padding, padding);
            View ret = View.inflate(target.getInvokerActivity(), getLayoutInflated(), null);
            ret.setLayoutParams(params);
            ret.setBackgroundResource(R.drawable.button_primary);
            ButtonViewHolder holder = getViewHolder(ret, 1);
            holder.icon.setImageResource(R.drawable.ic_select_all_white_36dp);
            // The AllCaps filter upper-cases the resource string, which matches the upper-casing
            // of item names in `bindLayoutInflated`.
            holder.text.setFilters(new InputFilter[]{ new InputFilter.AllCaps() });
            holder.text.setText(clearStringID);
            holder.itemView.setBackgroundResource(R.drawable.button_primary);
            // The header's click handler is separate from the item handler, so the invoker can
            // tell the two apart by the null item.
            holder.itemView.setOnClickListener(this::onClearClicked);
            setHeader(ret);
        }
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker) { return true; }

    @Override
    public void bindLayoutInflated(ButtonViewHolder v, int i) {
        ProdukListEntity item = collection.get(i);
        // With no drawable, the icon is cleared.
        if (Objects.nonNull(item.getDrawable_res())) {
            v.icon.setImageResource(item.getDrawable_res());
        } else {
            v.icon.setImageDrawable(null);
        }
        // Names are upper-cased with the device's default locale, so the result can differ between
        // locales.
        v.text.setText(item.getName().toUpperCase(Locale.getDefault()));
        // Set click listener
        v.itemView.setOnClickListener(view -> onItemClicked(item, i, view));
    }

    @Override
    public int getLayoutInflated() { return R.layout.component_button_adapter; }

    @Override public int getLayoutEmpty() { return 0; }

    @Override
    public ButtonViewHolder getViewHolder(View v, int type) { return new ButtonViewHolder(v); }

    /**
     * Passes the bound entity and its position straight to the invoker, with no other handling.
     */
    public final void onItemClicked(ProdukListEntity item, int position, View view) {
        invoker.adapterResult(this, item, position);
    }

    private void onClearClicked(View view) {
        invoker.adapterResult(this, null, 0);
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView text;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.cba_icon);
            text = itemView.findViewById(R.id.cba_text);
        }
    }
}
