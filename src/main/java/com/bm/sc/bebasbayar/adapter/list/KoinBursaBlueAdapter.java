/*
 * Shows offers of blue coins for sale, each row with the seller's photo and name, the blue coin
 * count, a blue coin icon and a formatted price. updateList and addList change the backing lists
 * and trigger a full rebind. A null or empty list is shown as a single row of view type 0 using an
 * empty-list layout, and every other row is type 1. Buy and photo taps reach the optional Callback
 * through onDataClick and onPhotoClick.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class KoinBursaBlueAdapter extends RecyclerView.Adapter<KoinBursaBlueAdapter.Holder> {
    /**
     * onClickDatas gets the row position and entity for a buy tap; onClickPhotos gets the entity
     * and the tapped ImageView.
     */
    public interface Callback {
        void onClickDatas(int posss, KoinEntity entity);

        void onClickPhotos(KoinEntity entity, ImageView photos);
    }

    public final Context context;
    /**
     * Supplies the base image URL used by invalidateProfPic.
     */
    public final ConfigSession configSession;

    public ArrayList<KoinEntity> entities;
    public ArrayList<KoinEntity> filteredEntities;

    public Callback callback;

    public KoinBursaBlueAdapter(Context context) {
        super();
        this.context = context;
        new AppSession(context);
        this.configSession = new ConfigSession(context);

        final Resources res = context.getResources();
        res.getDimension(R.dimen.bb_larger_padding);
        res.getDimension(R.dimen.bb_half_padding);
    }

    /**
     * Needs updateList to have set both lists first. With appendData false both lists are emptied,
     * so the call replaces the contents.
     */
    public void addList(ArrayList<KoinEntity> entities, boolean appendData) {
        if (!appendData)
            this.entities.clear();

        this.entities.addAll(entities);

        // After the first updateList both fields point at one list, so this check keeps each new
        // item from being added twice.
        if (this.filteredEntities != this.entities) {
            if (!appendData)
                this.filteredEntities.clear();

            this.filteredEntities.addAll(entities);
        }
        this.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NotNull
    @Override
    public KoinBursaBlueAdapter.Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        View view;
        // Type 1 rows use the offer layout; type 0, used when the list is null or empty, gets the
        // empty-list layout.
        switch (viewType) {
            case 1:
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.component_bursa_koin, parent, false);

                break;
            default:
                view = LayoutInflater//
                        .from(parent.getContext())//
                        .inflate(R.layout.component_list_empty, parent, false);

                break;
        }
        return new KoinBursaBlueAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(KoinBursaBlueAdapter.Holder holder, int position) {

        // The empty row carries no data and is left unbound.
        if (holder.getItemViewType() == 1) {
            final KoinEntity entity = this.entities.get(position);
            invalidateProfPic(entity, holder.photoImage);

            holder.surnameText.setText(entity.getNama_pemilik());

            // The blue coin count goes into the field named for black coins, since this adapter
            // reuses the black coin layout.
            holder.koinBlackText.setText(Var.toString(entity.getKoinBlue(), ""));
            holder.koinIcon.setImageResource(R.drawable.ic_blue_koin);
            final String harga = Locales.moneyNoFraction(Var.toString(entity.getHargaKoin(), ""));
            holder.priceText.setText(
                    harga
            );
            // Listeners are reset on each bind and capture this bind's position and entity.
            holder.buyButton.setOnClickListener(v -> this.onDataClick(position, entity, v));
            holder.photoImage.setOnClickListener(v -> this.onPhotoClick(entity, holder, v));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has data, so all rows share one type.
        if (this.entities != null && this.entities.size() > 0)
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the empty-list row appears.
        return this.entities != null && this.entities.size() > 0 ? this.entities.size() : 1;
    }

    /**
     * The first call adopts the caller's list; later calls copy its items into the existing list
     * unless the same list is passed again.
     */
    public void updateList(ArrayList<KoinEntity> entities) {
        if (this.entities == null) {
            this.entities = entities;
        } else if (this.entities != entities) {
            this.entities.clear();
            this.entities.addAll(entities);
        }
        // filteredEntities refers to the caller's list itself, so after a later updateList,
        // addList also appends to that list.
        this.filteredEntities = entities;
        this.notifyDataSetChanged();
    }

    private void onDataClick(int position, KoinEntity entity, View view) {
        if (this.callback != null) {
            this.callback.onClickDatas(position, entity);
        }
    }

    public final void onPhotoClick(KoinEntity entity, Holder holder, View view) {
        if (this.callback != null) {
            this.callback.onClickPhotos(entity, holder.photoImage);
        }
    }

    /**
     * Reads the image base URL from the config map under key "sc_image" of "prop:conf:url" and has
     * Imagery load the photo for the outlet id into the view.
     */
    public void invalidateProfPic(KoinEntity entity, ImageView imageView) {
        final String imgUrl = this.configSession.retrieveMap("prop:conf:url", "sc_image");
        Imagery.getPhotoProfile(this.context, imgUrl, entity.getId_outlet(), entity.getNama_pemilik(), entity.getNama_pemilik(), imageView);
    }

    /**
     * The view lookups run once when the row is created; the ids match the component_bursa_koin
     * layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView surnameText;
        public final TextView koinBlackText;


        public final TextView priceText;
        public final TextView buyButton;
        public final ImageView koinIcon;
        public final ImageView photoImage;

        public Holder(final View itemView) {
            super(itemView);

            this.surnameText = itemView.findViewById(R.id.tv_surname_bursa);
            this.koinBlackText = itemView.findViewById(R.id.tv_koin_black_bursa);
            this.priceText = itemView.findViewById(R.id.tv_harga_bursa_koin);
            this.buyButton = itemView.findViewById(R.id.tv_btn_beli_bursa_koin);
            this.koinIcon = itemView.findViewById(R.id.iv_koin_bursa_change);
            this.photoImage = itemView.findViewById(R.id.iv_image_bursa_koin);
        }
    }
}
