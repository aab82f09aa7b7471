/*
 * Shows bank virtual-account entries in a RecyclerView, one row per BankRegisterEntity held in a
 * raw list. The list is supplied whole by updateList or changed one slot at a time by
 * updateComponentList, and each change redraws every row. Binding loads a remote logo or a bundled
 * image, then switches the row between a plain bank-name look and a VA-number look with a copy
 * view. Taps on the logo, name or arrow go to the Callback set with setCallback, and taps on the
 * copy view put the VA number on the clipboard through Affinity.copy.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankRegisterEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.util.android.Compat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DepositTransferVaAdapter extends RecyclerView.Adapter<DepositTransferVaAdapter.AdapterHolder> {
    private final Context context;
    /**
     * Raw-typed list expected to hold only BankRegisterEntity items; it is null until updateList
     * is first called, and getItemCount treats null as an empty list.
     */
    private ArrayList entities;
    /**
     * Stays null until setCallback is called; row taps are ignored while it is null.
     */
    private Callback callback;

    public DepositTransferVaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return entities != null ? entities.size() : 0;
    }

    /**
     * Replaces the item at position, and a position outside the list throws from ArrayList.set;
     * when no list has been set yet, the call only triggers a full redraw.
     */
    public void updateComponentList(BankRegisterEntity object, int position) {
        if (entities != null) {
            entities.set(position, object);
        }
        notifyDataSetChanged();
    }

    /**
     * Both branches store the caller's list by reference rather than copying it, so later changes
     * the caller makes to that list appear at the next redraw.
     */
    public void updateList(ArrayList<BankRegisterEntity> listEntity) {
        if (entities == null)
            this.entities = listEntity;
        else
            this.entities = listEntity;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterHolder holder, int position) {

        // Reads the item at the holder's current adapter position, and the cast depends on every
        // list item being a BankRegisterEntity.
        final BankRegisterEntity entity = (BankRegisterEntity) entities.get(holder.getAdapterPosition());

        // A non-empty image URL is loaded through Glide with full disk caching, the same drawable
        // as placeholder and error image, and a size taken from the view's width and height at
        // bind time; an empty URL falls back to the entity's resource id.
        if (!entity.getImgUrl().isEmpty()) {
            Glide.with(holder.imageView.getContext())
                    .load(entity.getImgUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.img_powered_by_sc)
                            .error(R.drawable.img_powered_by_sc)
                            .override(holder.imageView.getWidth(), holder.imageView.getHeight()))
                    .into(holder.imageView);
        } else {
            holder.imageView.setImageResource(entity.getResId());
        }

        // Entries whose depName is MANDIRIPC in any letter case, or that have an empty VA number,
        // show only the bank name in black; the copy view is made INVISIBLE, so it keeps its space
        // in the layout.
        if (entity.getDepName().equalsIgnoreCase("MANDIRIPC") || entity.getVaNumber().equals("")) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.labelView.setText("No. Rekening VA Anda");
            holder.labelView.setVisibility(View.GONE);
            holder.copyView.setVisibility(View.INVISIBLE);
            holder.nameView.setText(entity.getBankName());
        } else {
            //tampilkan label text view jika bukan mandiri payment code
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText("No. Rekening VA Anda");
            holder.copyView.setVisibility(View.VISIBLE);
            // The VA number is the second format argument of the string resource, with an empty
            // first argument, and the result is parsed as HTML.
            holder.nameView.setText(Compat.Html_fromHtml(context.getString(R.string.deposit_va_name_, "", entity.getVaNumber())));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorLabelSecondary));
        }

        // The lambda captures the entity from this bind, so rebinding the holder replaces it with
        // the new row's item.
        holder.copyView.setOnClickListener(view -> copyVaNumber(entity, view));

        // Reads the adapter position at click time rather than at bind time, and always passes
        // nameView as the view, whichever of the three views was tapped.
        View.OnClickListener detailClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.onClickVA(holder.getAdapterPosition(), entity, holder.nameView);
            }
        };

        holder.imageView.setOnClickListener(detailClickListener);
        holder.nameView.setOnClickListener(detailClickListener);
        holder.cursorView.setOnClickListener(detailClickListener);
    }

    private void copyVaNumber(BankRegisterEntity entity, View view) {
        Affinity.copy(context, entity.getVaNumber(), "Nomor rekening VA tersalin");
    }

    @Override
    @NotNull
    public AdapterHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.component_deposit_trfva, viewGroup, false);
        return new AdapterHolder(view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives taps on a row's logo, name or arrow view, with the tapped row's position and
     * entity.
     */
    public interface Callback {
        void onClickVA(int position, BankRegisterEntity data, View view);
    }

    public static class AdapterHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView nameView;
        private final TextView labelView;
        private final View copyView;
        private final View cursorView;

        public AdapterHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.clp_drawable);
            nameView = view.findViewById(R.id.clp_name);
            labelView = view.findViewById(R.id.clp_name2);
            copyView = view.findViewById(R.id.clp_copy);
            cursorView = view.findViewById(R.id.clp_cursor);
        }
    }
}
