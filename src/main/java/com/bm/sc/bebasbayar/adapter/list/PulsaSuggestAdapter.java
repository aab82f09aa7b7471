/*
 * Shows suggested customer numbers, each with a logo loaded by Glide and the customer ID as text.
 * Tapping a row hands its position and ID to Callback. The count stays zero until updateList
 * supplies items, and each update redraws the whole list.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PulsaSuggestAdapter extends RecyclerView.Adapter<PulsaSuggestAdapter.PulsaSuggestViewHolder> {
    public ArrayList<PulsaEntity> items;
    /**
     * The Glide request manager is tied to the constructor's context, so image loads follow that
     * context's lifecycle.
     */
    public final RequestManager glide;
    public Callback callback;

    public PulsaSuggestAdapter(Context context) {
        this.glide = Glide.with(context);
    }

    @NotNull
    @Override
    public PulsaSuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_pulsa_suggest, parent, false);
        return new PulsaSuggestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PulsaSuggestViewHolder holder, int position) {
        PulsaEntity content = items.get(position);

        // The same hexagon drawable is shown while loading and when the load fails; the image is
        // center-cropped into the view.
        glide.load(content.getImages())
                .apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon).centerCrop())
                .into(holder.getLogoImage());

        holder.getIdText().setText(content.getIdPelanggan());

        // The lambda captures this bind's position and entity.
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(position, content, view);
        });
    }

    private void onItemClicked(int position, PulsaEntity content, View view) {
        // Called without a null check, so setCallback must run before rows can be tapped.
        callback.onChoosenNumber(position, content.getIdPelanggan());
    }

    @Override
    public int getItemCount() {
        // items stays null until the first updateList, and a count of zero keeps onBindViewHolder
        // from reading it.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * The first call keeps the passed list itself as the backing list. Later calls empty that list
     * and copy the new items into it.
     */
    public void updateList(final ArrayList<PulsaEntity> listItem) {
        if (this.items == null) {
            this.items = listItem;
        } else {
            items.clear();
            items.addAll(listItem);
        }

        notifyDataSetChanged();
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onChoosenNumber(final int position, String content);
    }

    public static class PulsaSuggestViewHolder extends RecyclerView.ViewHolder {

        public final TextView idText;
        public final ImageView logoImage;

        public PulsaSuggestViewHolder(View itemView) {
            super(itemView);

            idText = itemView.findViewById(R.id.pulsa_suggest_id_pelanggan);
            logoImage = itemView.findViewById(R.id.pulsa_suggest_logo);
        }

        public TextView getIdText() {
            return idText;
        }

        public ImageView getLogoImage() {
            return logoImage;
        }
    }
}
